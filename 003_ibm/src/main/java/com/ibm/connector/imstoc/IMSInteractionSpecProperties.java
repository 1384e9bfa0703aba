/*
 * Defines the mode and sync-level numbers and their display texts, shared by the interaction spec
 * and its property editor.
 */
package com.ibm.connector.imstoc;

public interface IMSInteractionSpecProperties
{
  /**
   * The first three modes take 0, 1 and 2 by their position in MODE_TEXT. The later modes are
   * numbered on from this count.
   */
  public final static int NUM_OF_BASE_MODES                 = 3;
  public final static String MODE_SEND_RECEIVE_TEXT         = "MODE_SEND_RECEIVE";
  public final static String MODE_SEND_TEXT                 = "MODE_SEND";
  public final static String MODE_RECEIVE_TEXT              = "MODE_RECEIVE";
  /**
   * Each later mode is the previous one plus 1: SEND_DEALLOCATE 3, ACK 4, NACK 5, DEALLOCATE 6,
   * RESUMETPIPE 7.
   */
  public final static int    MODE_SEND_DEALLOCATE           = NUM_OF_BASE_MODES;
  public final static String MODE_SEND_DEALLOCATE_TEXT      = "MODE_SEND_DEALLOCATE";
  public final static int    MODE_ACK                       = MODE_SEND_DEALLOCATE + 1;
  public final static String MODE_ACK_TEXT                  = "MODE_ACK";
  public final static int    MODE_NACK                      = MODE_ACK + 1;
  public final static String MODE_NACK_TEXT                 = "MODE_NACK";
  public final static int    MODE_DEALLOCATE                = MODE_NACK + 1;
  public final static String MODE_DEALLOCATE_TEXT           = "MODE_DEALLOCATE";
  public final static int    MODE_RESUMETPIPE               = MODE_DEALLOCATE + 1;
  public final static String MODE_RESUMETPIPE_TEXT          = "MODE_RESUMETPIPE";

  /**
   * Worked out: NUM_OF_IMS_MODES = 7 - 3 + 1 = 5, and NUM_OF_MODES = 5 + 3 = 8, which is the
   * length of both text arrays.
   */
  public final static int    NUM_OF_IMS_MODES               = MODE_RESUMETPIPE - NUM_OF_BASE_MODES + 1;
  public final static int    NUM_OF_MODES                   =  NUM_OF_IMS_MODES + NUM_OF_BASE_MODES ;

  /**
   * Indexed by mode number, so this order must match the constants above. Adding a mode means
   * extending the chain of constants, this array and MODE_EDITOR_TEXT together.
   */
  public final static String []MODE_TEXT = {                MODE_SEND_RECEIVE_TEXT,
                                            MODE_SEND_TEXT,
                                            MODE_RECEIVE_TEXT,
                                            MODE_SEND_DEALLOCATE_TEXT,
                                            MODE_ACK_TEXT,
                                            MODE_NACK_TEXT,
                                            MODE_DEALLOCATE_TEXT,
                                            MODE_RESUMETPIPE_TEXT
                                          };
  
  /**
   * Same order as MODE_TEXT, with a suffix on every entry except index 0. The editor looks labels
   * up by exact text, so these strings also act as lookup keys.
   */
  public final static String [] MODE_EDITOR_TEXT = { 
                                                    MODE_SEND_RECEIVE_TEXT, 
                                                    MODE_SEND_TEXT + " (not supported)", 
                                                    MODE_RECEIVE_TEXT + " (not supported)", 
                                                    MODE_SEND_DEALLOCATE_TEXT + " (not supported)", 
                                                    MODE_ACK_TEXT + " (not supported)", 
                                                    MODE_NACK_TEXT + " (not supported)", 
                                                    MODE_DEALLOCATE_TEXT + " (not supported)", 
                                                    MODE_RESUMETPIPE_TEXT + " (not supported)"
                                                     };

  public final static int    SYNC_LEVEL_NONE                = 0;
  public final static String SYNC_LEVEL_NONE_TEXT           = "SYNC_LEVEL_NONE";
  public final static int    SYNC_LEVEL_CONFIRM             = SYNC_LEVEL_NONE + 1;
  public final static String SYNC_LEVEL_CONFIRM_TEXT        = "SYNC_LEVEL_CONFIRM";

  /**
   * A literal 2 rather than a derived value; it equals SYNC_LEVEL_CONFIRM + 1 and the length of
   * _syncLevelText, which is indexed by sync level.
   */
  public final static int    NUM_OF_SYNC_LEVELS             = 2;
  
  public final static String [] _syncLevelText              = { SYNC_LEVEL_NONE_TEXT,
                                                                SYNC_LEVEL_CONFIRM_TEXT
                                                              };
}
