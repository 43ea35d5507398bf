/*
 * Holds the integer ids of the two data-binding variables.
 */
package com.selvador.ang;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;
}
