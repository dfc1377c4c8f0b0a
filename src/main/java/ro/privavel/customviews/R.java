package ro.privavel.customviews;

public final class R {

    public static final class color {
        public static final int article_text_gallery_tab_default = 2131034141;
        public static final int article_text_gallery_tab_selected = 2131034142;
        public static final int layout_caption_color = 2131034233;
        public static final int zoom_layout_caption_color = 2131034983;

        private color() {
        }
    }

    public static final class dimen {
        public static final int article_row_general_margin_top_bottom = 2131099730;
        public static final int article_text_caption = 2131099731;
        public static final int constant_custom_textview = 2131099744;
        public static final int layout_zoom_caption_left_right_padding = 2131099810;
        public static final int layout_zoom_close_elevation = 2131099811;
        public static final int layout_zoom_close_margin = 2131099812;
        public static final int layout_zoom_gallery_controller_arrow_margin = 2131099813;
        public static final int layout_zoom_gallery_controller_arrow_padding = 2131099814;
        public static final int layout_zoom_gallery_controller_paddingTop = 2131099815;
        public static final int layout_zoom_image_caption_margin_bottom = 2131099816;
        public static final int layout_zoom_image_resize_margin_bottom = 2131099817;
        public static final int layout_zoom_resize_icon_margin = 2131099818;
        public static final int padding_for_large_area_to_tap = 2131100467;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int article_gallery_tab_indicator_default = 2131165305;
        public static final int article_gallery_tab_indicator_selected = 2131165306;
        public static final int article_gallery_tab_selector = 2131165307;
        public static final int customview_placeholder = 2131165342;
        public static final int ic_baseline_close_24 = 2131165361;
        public static final int ic_close_btn = 2131165372;
        public static final int ic_gallery_icon = 2131165373;
        public static final int ic_ratio = 2131165388;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cl_container_layout = 2131296393;
        public static final int ctv_caption = 2131296415;
        public static final int ctv_caption_text = 2131296416;
        public static final int cvp_gallery_pager = 2131296421;
        public static final int gallery_icon = 2131296506;
        public static final int iv_close_zoomable = 2131296555;
        public static final int iv_close_zoomable_image = 2131296556;
        public static final int iv_next_img = 2131296557;
        public static final int iv_prev_img = 2131296558;
        public static final int iv_resize = 2131296559;
        public static final int iv_resize_image = 2131296560;
        public static final int sdv_caption_image = 2131296758;
        public static final int sdv_gallery_image = 2131296759;
        public static final int tl_gallery_points = 2131296862;
        public static final int zdv_zoomable_image = 2131296942;

        private id() {
        }
    }

    public static final class layout {
        public static final int custom_dialog_gallery = 2131492905;
        public static final int custom_dialog_image = 2131492906;
        public static final int custom_gallery = 2131492907;
        public static final int custom_image = 2131492908;
        public static final int gallery_item_image = 2131492931;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int arrow_left = 2131689472;
        public static final int arrow_right = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int key_imageView_id = 2131951857;
        public static final int key_imageView_message = 2131951858;
        public static final int key_imageView_status = 2131951859;
        public static final int key_imageView_url = 2131951860;

        private string() {
        }
    }

    private R() {
    }
}
