/*
 * Holds two public static int ids that are not final, so code can reassign them at runtime.
 */
package app.ids;

public abstract class ValueIds {

    // Android 资源 id
    public static int valueIdOne = 2131558748;

    public static int valueIdTwo = 2131559678;
}
