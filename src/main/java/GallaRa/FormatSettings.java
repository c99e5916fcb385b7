package GallaRa;

/**
 * The patterns (java.time) of the date and time text the driver writes; an empty date or time
 * pattern keeps the one a formatter has.
 */
public class FormatSettings {
    /**
     * The patterns use java.time letters: HH is the 24-hour clock.
     */
    public String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public String datePattern = "yyyy-MM-dd";
    public String timePattern = "HH:mm:ss";
}
