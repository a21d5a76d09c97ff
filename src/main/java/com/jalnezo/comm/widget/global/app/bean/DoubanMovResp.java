/*
 * Reply of the movie-of-the-day request: the reply fields inherited from BaseResp, plus one movie
 * record in data. Every movie value is text except the genre list.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class DoubanMovResp extends BaseResp {
    /**
     * No setter or constructor assigns this, so it stays null when the reply has no data; check
     * before use.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Movie of the day; movType lists its genres.
     */
    public static class DataDTO {
        private String movId;
        private String movTitle;
        private String movPic;
        /**
         * The rating is kept as text, so any numeric use must parse it first.
         */
        private String movRating;
        private String movText;
        private String movIntro;
        private String movArea;
        private String movDirector;
        /**
         * getMovType returns this same list, not a copy, so changing it changes the record.
         */
        private List<String> movType;
        private String movYear;

        public String getMovId() {
            return movId;
        }

        public String getMovTitle() {
            return movTitle;
        }

        public String getMovPic() {
            return movPic;
        }

        public String getMovRating() {
            return movRating;
        }

        public String getMovText() {
            return movText;
        }

        public String getMovIntro() {
            return movIntro;
        }

        public String getMovArea() {
            return movArea;
        }

        public String getMovDirector() {
            return movDirector;
        }

        public List<String> getMovType() {
            return movType;
        }

        public String getMovYear() {
            return movYear;
        }
    }
}
