/*
 * Holds one SecureRandom, created when the class loads and shared through a public static field.
 */
package app.core;

import java.security.SecureRandom;

public abstract class RandomSource {
    public static final SecureRandom SECURE_RANDOM = new SecureRandom();
}
