/*
 * Constants shared by every class that implements this interface: an eight-character limit for
 * each logon and routing field, codes for commit modes and sync levels, and default field values.
 */
package com.ibm.connector.imstoc;

public interface IMSTOCProperties
{

   // Maximum field value lengths
   static final byte MAX_DATASTORENAME  = 8;
   static final byte MAX_LTERMNAME      = 8;
   static final byte MAX_MAPNAME        = 8;
   static final byte MAX_USERID         = 8;
   static final byte MAX_GROUPNAME      = 8;
   static final byte MAX_PASSWORD       = 8;

   // Modes
   static final int DEFAULT_MODE          = 0;
   /**
    * COMMIT_THEN_SEND has the same value, 0, as DEFAULT_MODE. NUM_OF_COMMIT_MODES counts the two
    * codes, 0 and 1.
    */
   static final int COMMIT_THEN_SEND      = 0;      // Default mode
   static final int SEND_THEN_COMMIT      = 1;

   static final int DEFAULT_COMMIT_MODE   = 1;
   static final int NUM_OF_COMMIT_MODES   = 2;

   // Current segment
   static final int DEFAULT_CURRENT_SEGMENT = 1;

   // Sync levels
   static final int DEFAULT_SYNC_LEVEL    = 0;      // Default Sync Level

   // Defaults
   static final String DEFAULT_DATASTORE_NAME = "";
   static final String DEFAULT_LTERM_NAME     = "";
   static final String DEFAULT_MAP_NAME       = "";
   /**
    * The user ID, group and password each default to eight blanks, which fills the full maximum
    * length, while the name defaults are empty.
    */
   static final String DEFAULT_USER_ID        = "        ";
   static final String DEFAULT_GROUP_NAME     = "        ";
   static final String DEFAULT_PASSWORD       = "        ";
   static final String DEFAULT_USER_NAME      = "";
}
