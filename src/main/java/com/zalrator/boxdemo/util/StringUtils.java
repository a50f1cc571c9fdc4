package com.zalrator.boxdemo.util;

public class StringUtils {
    /**
     * Wraps an HTML fragment (rich text from the server) into a whole page for a WebView: the
     * viewport is the device width and pictures are scaled down to fit it, keeping their ratio.
     */
    public static String getHtmlData(String bodyHtml) {
        String head = "<head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;width:100%;height:auto !important;}"
                + "body{word-wrap:break-word;word-break:break-all;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }

    /**
     * Parses a number sent as text; surrounding blanks are ignored, a decimal ("12.0") is cut to
     * its whole part, and null, empty or unreadable text gives 0.
     */
    public static int toInt(String value) {
        return (int) toLong(value);
    }

    /**
     * As toInt, for long values (ids).
     */
    public static long toLong(String value) {
        if (value == null) {
            return 0;
        }
        String text = value.trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(text);
                return Double.isNaN(d) ? 0 : (long) d;
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * Removes every leading and trailing occurrence of element: ("##boxing#", "#") -> "boxing".
     */
    public static String trimFirstAndLastChar(String source, String element) {
        if (source == null || element == null || element.isEmpty()) {
            return source;
        }
        String result = source;
        while (result.startsWith(element)) {
            result = result.substring(element.length());
        }
        while (result.endsWith(element)) {
            result = result.substring(0, result.length() - element.length());
        }
        return result;
    }
}
