/*
 * Holds the current weather for one city as six string fields, with getters only, as read from the
 * reply.
 */
package cn.wz.smarthouse.Bean;

/**
 * The weather/get reply's data: the city's weather now.
 */
public class CityWeatherBean {

    /**
     * Nothing here parses or converts, so a reader who wants a number from temp or humidity must
     * parse the string and allow for a missing value (null).
     */
    public static class DataBean {
        private String temp;
        private String weather;
        private String humidity;
        private String temperature;
        private String wind_direction;
        private String wind_strength;

        public String getTemp() {
            return temp;
        }

        public String getWeather() {
            return weather;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWind_direction() {
            return wind_direction;
        }

        public String getWind_strength() {
            return wind_strength;
        }
    }
}
