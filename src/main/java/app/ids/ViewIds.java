/*
 * Groups eleven public static int ids in an abstract holder class.
 */
package app.ids;

public abstract class ViewIds {

    // Android 资源 id
    public static int viewIdOne = 2131361859;

    /**
     * None of these fields is final, so a runtime assignment changes them globally.
     */
    public static int viewIdTwo = 2131361865;

    public static int viewIdThree = 2131361895;

    public static int viewIdFour = 2131361913;

    public static int viewIdFive = 2131362195;

    public static int viewIdSix = 2131362211;

    /**
     * This id and the next four are consecutive integers.
     */
    public static int viewIdSeven = 2131362254;

    public static int viewIdEight = 2131362255;

    public static int viewIdNine = 2131362256;

    public static int viewIdTen = 2131362257;

    public static int viewIdEleven = 2131362258;

}
