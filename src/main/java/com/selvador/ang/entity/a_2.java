/*
 * Declares an empty final class with no fields or methods.
 */
package com.selvador.ang.entity;

public final class a_2 {
}
