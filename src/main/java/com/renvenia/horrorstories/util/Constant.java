/*
 * Enum declaring zero constants and no members, so it has no instances.
 */
package com.renvenia.horrorstories.util;

public enum Constant {;

}
