/*
 * Abstract base for platform TypeEvaluator implementations; it adds no members of its own.
 */
package app.animation;

import android.animation.TypeEvaluator;

public abstract class AbstractEvaluator implements TypeEvaluator {}
