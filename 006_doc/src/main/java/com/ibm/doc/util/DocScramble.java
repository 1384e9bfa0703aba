package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;

/**
 * The scrambling of passwords in the network configuration file and at sign-on: each letter or
 * digit is shifted forward in DocBasics.SCRAMBLER_ALPHABET by the position of the key character
 * at the same place (the key repeats); other characters stay as they are. descramble shifts
 * back.
 */
public class DocScramble {
  private String mKey;

  /**
   * @param key the scrambler key, used with GENERATE_PASSINSCRAMBLER
   * @param mode GENERATE_DEFAULTSCRAMBLER uses DocBasics.SCRAMBLER_DEFAULT, any other mode the
   *        given key
   */
  public DocScramble(String key, int mode) {
    mKey = (mode == DocBasics.GENERATE_DEFAULTSCRAMBLER) ? DocBasics.SCRAMBLER_DEFAULT : key;
  }

  /**
   * @return the clear text of a scrambled text, null for null
   */
  public String descramble(String scrambled) {
    if (scrambled == null || mKey == null || mKey.length() == 0) {
      return scrambled;
    }
    String alphabet = DocBasics.SCRAMBLER_ALPHABET;
    StringBuffer clear = new StringBuffer(scrambled.length());
    for (int i = 0; i < scrambled.length(); i++) {
      char c = scrambled.charAt(i);
      int pos = alphabet.indexOf(c);
      int shift = Math.max(alphabet.indexOf(mKey.charAt(i % mKey.length())), 0);
      clear.append((pos < 0) ? c : alphabet.charAt((pos - shift + alphabet.length()) % alphabet.length()));
    }
    return clear.toString();
  }
}
