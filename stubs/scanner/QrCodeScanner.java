package scanner;

/**
 * Stand-in for the camera QR scanner of Google Play services (no camera or Play services here).
 * The code held before the camera is the system property "scanner.code"; with none set, or when
 * the formats asked for exclude QR codes (256; 0 means all), the scan fails.
 */
public final class QrCodeScanner {
    public static final int FORMAT_QR_CODE = 256;

    public static String scan(int formats) {
        String code = System.getProperty("scanner.code");
        if (code == null || (formats != 0 && (formats & FORMAT_QR_CODE) == 0)) {
            throw new IllegalStateException("No QR code found");
        }
        return code;
    }
}
