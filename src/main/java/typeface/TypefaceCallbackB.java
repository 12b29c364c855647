/*
 * Subclasses TypefaceCallback without adding or overriding any member.
 */
package typeface;

import font.TypefaceCallback;

public final class TypefaceCallbackB extends TypefaceCallback {
}
