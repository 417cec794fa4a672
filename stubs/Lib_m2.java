// Stand-in for the outside library Lib_m2, written from how smilegenerator.java uses it.
public class Lib_m2 {

// Asks the phone to open url.
public static void platform_request(String url) throws Exception {
FW.fw.platformRequest(url);
}

}
