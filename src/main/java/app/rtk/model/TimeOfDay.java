/*
 * Time and date fields with getters and setters. The setters store any int unchanged, so range
 * rules such as minute below 60 are left to callers.
 */
package app.rtk.model;

public final class TimeOfDay {
    /**
     * Whole seconds only; Stats keeps a double second instead.
     */
    public int second;
    public int minute;
    public int hour;

    public TimeOfDay() {
    }

    /**
     * Arguments run second, minute, hour: new TimeOfDay(5, 30, 12) holds 12:30:05, and year, month
     * and day stay 0.
     */
    public TimeOfDay(final int second, final int minute, final int hour) {
        this.second = second;
        this.minute = minute;
        this.hour = hour;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(final int second) {
        this.second = second;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(final int minute) {
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(final int hour) {
        this.hour = hour;
    }

    // A calendar date, kept apart from the time fields above.
    public int year;
    public int month;
    public int day;

    public int getYear() {
        return year;
    }

    public void setYear(final int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(final int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(final int day) {
        this.day = day;
    }
}
