package com.selvovel.interest.widget.rdview;

/**
 * One axis of the radar: its title and value, 0 to 100.
 */
public class RadarData {

    private String title;
    private double value;

    /**
     * The value is not checked here; RadarView clamps it to 0..100 when drawing.
     */
    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
