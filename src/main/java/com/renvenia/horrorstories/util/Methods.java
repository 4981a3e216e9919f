/*
 * Public class with no declared members beyond its implicit default constructor.
 */
package com.renvenia.horrorstories.util;

public class Methods {

}
