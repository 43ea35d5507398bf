package com.selvador.ang;

/**
 * A loaded ad waiting in a queue until it is shown. Declared in Java so Kotlin callers may read
 * {@code item.isExpired} while the wrappers override {@code isExpired()}.
 */
public interface AdItem {

    boolean isExpired();

    void destroy();
}
