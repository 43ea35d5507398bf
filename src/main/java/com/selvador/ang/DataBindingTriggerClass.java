/*
 * Declares an empty class with no fields or methods.
 */
package com.selvador.ang;

public class DataBindingTriggerClass {
}
