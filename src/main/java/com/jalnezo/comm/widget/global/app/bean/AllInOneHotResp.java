/*
 * Holds one backend reply that carries the hot-search lists of six sites at once. code and msg
 * come from BaseResp, and the lists sit under data. Each site's entries have their own class with
 * that site's field names for the phrase and its heat, tag or link. Every value is kept as a
 * String as sent, except the Douyin label, which is an Integer.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * Hot lists of several sites in one reply; a site not asked for stays null.
 */
public class AllInOneHotResp extends BaseResp {
    /**
     * No constructor or setter here assigns data, so it holds only what the reply's decoder writes
     * into it. Check getData for null before reading the lists.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<WeiboDTO> weibo;
        private List<DouyinDTO> douyin;
        private List<BaiduDTO> baidu;
        private List<ZhihuDTO> zhihu;
        private List<BiliDTO> bili;
        private List<SspaiDTO> sspai;

        public List<WeiboDTO> getWeibo() {
            return weibo;
        }

        public List<DouyinDTO> getDouyin() {
            return douyin;
        }

        public List<BaiduDTO> getBaidu() {
            return baidu;
        }

        public List<ZhihuDTO> getZhihu() {
            return zhihu;
        }

        public List<BiliDTO> getBili() {
            return bili;
        }

        public List<SspaiDTO> getSspai() {
            return sspai;
        }

        public static class WeiboDTO {
            private String hotword;
            /**
             * The heat count is kept as text, so any numeric sort or comparison must parse it
             * first.
             */
            private String hotwordnum;
            private String hottag;

            public String getHotword() {
                return hotword;
            }

            public String getHotwordnum() {
                return hotwordnum;
            }

            public String getHottag() {
                return hottag;
            }
        }

        /**
         * label: 0 or null none, 1 new, 2 recommended, 3 hot, 5 first.
         */
        public static class DouyinDTO {
            private String word;
            private String hothum;
            /**
             * The label is boxed, so compare it with equals or after a null check, because
             * unboxing a null label throws.
             */
            private Integer label;

            public String getWord() {
                return word;
            }

            public String getHothum() {
                return hothum;
            }

            public Integer getLabel() {
                return label;
            }
        }

        public static class BaiduDTO {
            private String keyword;
            /**
             * index and trend are Strings exactly as sent, not numbers.
             */
            private String index;
            private String trend;

            public String getKeyword() {
                return keyword;
            }

            public String getIndex() {
                return index;
            }

            public String getTrend() {
                return trend;
            }
        }

        public static class ZhihuDTO {
            private String name;
            /**
             * The link is passed through as received, with no check or rewriting here.
             */
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class BiliDTO {
            private String name;
            private String showname;
            private String url;

            public String getName() {
                return name;
            }

            public String getShowname() {
                return showname;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class SspaiDTO {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
