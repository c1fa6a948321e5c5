package COM.TEST.COM.others;

public class Utils {

    /**
     * This is public and not final, so any code can change the mode at runtime.
     */
    public static boolean Test_Mode = true; // here true means testMode on and false means testMode off.

}
