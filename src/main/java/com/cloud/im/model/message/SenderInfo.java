/*
 * Sender profile carried with a record: location coordinates, level, gender, age and country with
 * icon.
 */
package com.cloud.im.model.message;

import java.io.Serializable;

public class SenderInfo implements Serializable {
    public double latitude;
    public double longitude;
    public int level;
    public int gender;
    public String age;
    public String country;
    public String countryIcon;
}
