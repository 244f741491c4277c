package com.melnono.clickahome;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int accent = 0x7f020000;
        public static int accent_bright = 0x7f020001;
        public static int accent_deep = 0x7f020002;
        public static int background = 0x7f020005;
        public static int silver = 0x7f02000a;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int feature_graphic = 0x7f040000;
        public static int ic_brand_mark = 0x7f040001;
        public static int ic_launcher_foreground = 0x7f040008;
        public static int illus_explainer = 0x7f040009;
        public static int illus_onboard_1 = 0x7f04000a;
        public static int illus_onboard_2 = 0x7f04000b;
        public static int illus_onboard_3 = 0x7f04000c;
        public static int splash_logo = 0x7f04001a;
        public static int story_thumb_pool = 0x7f04001b;
        public static int story_thumb_street = 0x7f04001c;
    }

    public static final class font {
        private font() {
        }

        public static int brand = 0x7f050000;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f090000;
        public static int ic_launcher_round = 0x7f090001;
    }

    public static final class raw {
        private raw() {
        }

        public static int story_pool = 0x7f0a0000;
        public static int story_street = 0x7f0a0001;
    }

    public static final class string {
        private string() {
        }

        public static int about_title = 0x7f0b0001;
        public static int about_intro = 0x7f0b0000;
        public static int apartment_funded = 0x7f0b0004;
        public static int app_name = 0x7f0b0005;
        public static int back = 0x7f0b0007;
        public static int bc_context = 0x7f0b0008;
        public static int brand_tagline = 0x7f0b0009;
        public static int capital_at_risk_ack = 0x7f0b0011;
        public static int confirm_simulated = 0x7f0b0014;
        public static int continue_label = 0x7f0b0015;
        public static int cta_contribute = 0x7f0b0017;
        public static int cta_confirm = 0x7f0b0016;
        public static int cta_primary = 0x7f0b0018;
        public static int demo_banner = 0x7f0b001b;
        public static int disclaimer_gate = 0x7f0b001c;
        public static int disclaimer_gate2 = 0x7f0b00a0;
        public static int example_data = 0x7f0b001d;
        public static int expansion_hope = 0x7f0b001e;
        public static int explainer_body = 0x7f0b001f;
        public static int explainer_title = 0x7f0b0020;
        public static int faq_title = 0x7f0b0021;
        public static int get_started = 0x7f0b0022;
        public static int home_hello = 0x7f0b0023;
        public static int illustrated_example = 0x7f0b0024;
        public static int impact_headline = 0x7f0b0025;
        public static int learn_how = 0x7f0b0028;
        public static int legal_title = 0x7f0b0029;
        public static int monthly_rent = 0x7f0b006c;
        public static int must_ack = 0x7f0b006d;
        public static int nav_1 = 0x7f0b006e;
        public static int nav_2 = 0x7f0b006f;
        public static int nav_3 = 0x7f0b0070;
        public static int nav_4 = 0x7f0b0071;
        public static int next = 0x7f0b0073;
        public static int no_pledges_yet = 0x7f0b0074;
        public static int not_a_securities_offer = 0x7f0b0075;
        public static int onboard_1_title = 0x7f0b0078;
        public static int onboard_1_body = 0x7f0b0077;
        public static int onboard_2_title = 0x7f0b007a;
        public static int onboard_2_body = 0x7f0b0079;
        public static int onboard_3_title = 0x7f0b007c;
        public static int onboard_3_body = 0x7f0b007b;
        public static int onboarding_ack = 0x7f0b007d;
        public static int open_pool = 0x7f0b007e;
        public static int play_store_warning = 0x7f0b007f;
        public static int pools_section = 0x7f0b0081;
        public static int pool_progress = 0x7f0b0080;
        public static int publisher_web = 0x7f0b0084;
        public static int publisher_name = 0x7f0b0083;
        public static int publisher_line = 0x7f0b0082;
        public static int repayment_disclaimer = 0x7f0b0089;
        public static int repayment_schedule = 0x7f0b008a;
        public static int returns_label = 0x7f0b008b;
        public static int risk_short = 0x7f0b008c;
        public static int simulated_pledge_title = 0x7f0b0090;
        public static int simulated_pledge_body = 0x7f0b008f;
        public static int skip_for_now = 0x7f0b0091;
        public static int stabilizing = 0x7f0b0093;
        public static int stories_section = 0x7f0b0098;
        public static int watch_story = 0x7f0b009e;
        public static int raised_label = 0x7f0b0085;
        public static int rent_example = 0x7f0b0088;
        public static int see_legal = 0x7f0b008d;
        public static int amounts_label = 0x7f0b0002;
        public static int your_simulated_pledges = 0x7f0b009f;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Pilot = 0x7f0c0009;
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 0x7f0e0000;
        public static int data_extraction_rules = 0x7f0e0001;
    }
}
