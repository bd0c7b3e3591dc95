package com.topjohnwu.magisk.core;

public final class R {

    private R() {}

    public static final class array {
        public static final int allow_timeout = 2130903040;
        public static final int auto_response = 2130903042;
        public static final int multiuser_mode = 2130903047;
        public static final int multiuser_summary = 2130903048;
        public static final int namespace = 2130903049;
        public static final int namespace_summary = 2130903050;
        public static final int request_timeout = 2130903051;
        public static final int su_access = 2130903052;
        public static final int su_notification = 2130903053;
        public static final int update_channel = 2130903054;

        private array() {
        }
    }

    public static final class bool {
        public static final int enable_fg_service = 2131034114;

        private bool() {
        }
    }

    public static final class color {
        public static final int dark = 2131099704;
        public static final int ic_launcher_background = 2131099753;
        public static final int light = 2131099756;
        public static final int splash_background = 2131100427;
        public static final int su_request_background = 2131100428;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_extension = 2131230923;
        public static final int ic_favorite = 2131230924;
        public static final int ic_fingerprint = 2131230925;
        public static final int ic_github = 2131230928;
        public static final int ic_launcher = 2131230936;
        public static final int ic_logo = 2131230937;
        public static final int ic_magisk = 2131230941;
        public static final int ic_magisk_outline = 2131230942;
        public static final int ic_magisk_padded = 2131230943;
        public static final int ic_more = 2131230949;
        public static final int ic_patreon = 2131230957;
        public static final int ic_paypal = 2131230958;
        public static final int ic_superuser = 2131230966;
        public static final int ic_twitter = 2131230970;
        public static final int sc_extension = 2131231049;
        public static final int sc_superuser = 2131231050;

        private drawable() {
        }
    }

    public static final class string {
        public static final int add_shortcut_msg = 2131689518;
        public static final int add_shortcut_title = 2131689519;
        public static final int app_changelog = 2131689522;
        public static final int app_not_found = 2131689524;
        public static final int auto_response = 2131689528;
        public static final int close = 2131689561;
        public static final int complete_uninstall = 2131689564;
        public static final int confirm_install = 2131689566;
        public static final int confirm_install_title = 2131689567;
        public static final int deny = 2131689578;
        public static final int denylist = 2131689579;
        public static final int direct_install = 2131689581;
        public static final int done = 2131689583;
        public static final int done_action = 2131689584;
        public static final int download = 2131689585;
        public static final int download_complete = 2131689586;
        public static final int download_file_error = 2131689587;
        public static final int empty = 2131689589;
        public static final int env_fix_msg = 2131689591;
        public static final int env_fix_title = 2131689592;
        public static final int env_full_fix_msg = 2131689593;
        public static final int external_rw_permission_denied = 2131689600;
        public static final int failure = 2131689603;
        public static final int flash_screen_title = 2131689614;
        public static final int flashing = 2131689625;
        public static final int forever = 2131689626;
        public static final int github = 2131689630;
        public static final int global_summary = 2131689631;
        public static final int grant = 2131689633;
        public static final int hide = 2131689634;
        public static final int hide_app_title = 2131689635;
        public static final int hide_filter_hint = 2131689644;
        public static final int hide_search = 2131689648;
        public static final int home_app_title = 2131689652;
        public static final int home_follow_title = 2131689653;
        public static final int home_installed_version = 2131689656;
        public static final int home_item_source = 2131689657;
        public static final int home_latest_version = 2131689659;
        public static final int home_notice_content = 2131689661;
        public static final int home_package = 2131689662;
        public static final int home_support_content = 2131689665;
        public static final int home_support_title = 2131689666;
        public static final int install = 2131689686;
        public static final int install_inactive_slot = 2131689692;
        public static final int install_inactive_slot_msg = 2131689693;
        public static final int install_method_title = 2131689709;
        public static final int install_next = 2131689710;
        public static final int install_options_title = 2131689712;
        public static final int install_start = 2131689718;
        public static final int install_unknown_denied = 2131689719;
        public static final int invalid_update_channel = 2131689721;
        public static final int isolate_summary = 2131689722;
        public static final int keep_dm_verity = 2131689724;
        public static final int keep_force_encryption = 2131689725;
        public static final int language = 2131689726;
        public static final int loading = 2131689734;
        public static final int log_data_magisk_none = 2131689735;
        public static final int log_data_none = 2131689736;
        public static final int logs = 2131689741;
        public static final int logs_cleared = 2131689742;
        public static final int magisk = 2131689826;
        public static final int magisk_update_title = 2131689827;
        public static final int manager_download_install = 2131689829;
        public static final int menuClearLog = 2131689852;
        public static final int menuSaveLog = 2131689853;
        public static final int module_action = 2131689854;
        public static final int module_action_install_external = 2131689856;
        public static final int module_empty = 2131689865;
        public static final int module_state_remove = 2131689885;
        public static final int module_state_restore = 2131689886;
        public static final int module_version_author = 2131689891;
        public static final int modules = 2131689893;
        public static final int mount_namespace_mode = 2131689911;
        public static final int multiuser_mode = 2131689974;
        public static final int no = 2131689977;
        public static final int no_connection = 2131689978;
        public static final int no_info_provided = 2131689979;
        public static final int none = 2131689980;
        public static final int not_available = 2131689981;
        public static final int once = 2131689985;
        public static final int open_link_failed_toast = 2131689995;
        public static final int owner_manage_summary = 2131689996;
        public static final int owner_only_summary = 2131689997;
        public static final int patch_file_msg = 2131690001;
        public static final int patreon = 2131690006;
        public static final int paypal = 2131690007;
        public static final int pid = 2131690008;
        public static final int post_notifications_denied = 2131690009;
        public static final int progress_channel = 2131690013;
        public static final int prompt = 2131690014;
        public static final int reboot = 2131690017;
        public static final int reboot_apply_change = 2131690018;
        public static final int reboot_bootloader = 2131690019;
        public static final int reboot_delay_toast = 2131690022;
        public static final int reboot_download = 2131690023;
        public static final int reboot_edl = 2131690024;
        public static final int reboot_recovery = 2131690026;
        public static final int reboot_safe_mode = 2131690027;
        public static final int reboot_userspace = 2131690029;
        public static final int recovery_mode = 2131690030;
        public static final int release_notes = 2131690032;
        public static final int repo_install_title = 2131690037;
        public static final int request_timeout = 2131690040;
        public static final int requester_summary = 2131690041;
        public static final int restore_app_confirmation = 2131690042;
        public static final int restore_done = 2131690043;
        public static final int restore_fail = 2131690044;
        public static final int restore_img = 2131690047;
        public static final int restore_img_msg = 2131690048;
        public static final int restrict = 2131690050;
        public static final int running = 2131690057;
        public static final int section_home = 2131690064;
        public static final int section_theme = 2131690067;
        public static final int select_patch_file = 2131690070;
        public static final int selinux_context = 2131690072;
        public static final int setting_add_shortcut_summary = 2131690073;
        public static final int settings = 2131690074;
        public static final int settings_app_name_error = 2131690075;
        public static final int settings_app_name_helper = 2131690076;
        public static final int settings_app_name_hint = 2131690077;
        public static final int settings_check_update_summary = 2131690089;
        public static final int settings_check_update_title = 2131690091;
        public static final int settings_customization = 2131690094;
        public static final int settings_dark_mode_dark = 2131690095;
        public static final int settings_dark_mode_light = 2131690096;
        public static final int settings_dark_mode_message = 2131690097;
        public static final int settings_dark_mode_system = 2131690098;
        public static final int settings_dark_mode_title = 2131690099;
        public static final int settings_denylist_config_summary = 2131690100;
        public static final int settings_denylist_config_title = 2131690101;
        public static final int settings_denylist_summary = 2131690102;
        public static final int settings_denylist_title = 2131690103;
        public static final int settings_doh_description = 2131690104;
        public static final int settings_doh_title = 2131690106;
        public static final int settings_download_path_message = 2131690107;
        public static final int settings_download_path_title = 2131690109;
        public static final int settings_hide_app_summary = 2131690115;
        public static final int settings_hide_app_title = 2131690116;
        public static final int settings_hosts_summary = 2131690117;
        public static final int settings_hosts_title = 2131690118;
        public static final int settings_hosts_toast = 2131690119;
        public static final int settings_ns_global = 2131690128;
        public static final int settings_ns_isolate = 2131690129;
        public static final int settings_ns_requester = 2131690130;
        public static final int settings_owner_manage = 2131690131;
        public static final int settings_owner_only = 2131690132;
        public static final int settings_random_name_description = 2131690133;
        public static final int settings_random_name_title = 2131690134;
        public static final int settings_restore_app_summary = 2131690137;
        public static final int settings_restore_app_title = 2131690138;
        public static final int settings_su_adb = 2131690144;
        public static final int settings_su_app = 2131690147;
        public static final int settings_su_app_adb = 2131690148;
        public static final int settings_su_auth_insecure = 2131690149;
        public static final int settings_su_auth_summary = 2131690150;
        public static final int settings_su_auth_title = 2131690151;
        public static final int settings_su_disable = 2131690157;
        public static final int settings_su_reauth_summary = 2131690172;
        public static final int settings_su_reauth_title = 2131690173;
        public static final int settings_su_request_10 = 2131690174;
        public static final int settings_su_request_15 = 2131690175;
        public static final int settings_su_request_20 = 2131690176;
        public static final int settings_su_request_30 = 2131690177;
        public static final int settings_su_request_45 = 2131690178;
        public static final int settings_su_request_60 = 2131690179;
        public static final int settings_su_restrict_summary = 2131690180;
        public static final int settings_su_restrict_title = 2131690181;
        public static final int settings_su_tapjack_summary = 2131690182;
        public static final int settings_su_tapjack_title = 2131690183;
        public static final int settings_update_beta = 2131690195;
        public static final int settings_update_channel_title = 2131690197;
        public static final int settings_update_custom = 2131690198;
        public static final int settings_update_custom_msg = 2131690199;
        public static final int settings_update_debug = 2131690200;
        public static final int settings_update_stable = 2131690201;
        public static final int settings_user_independent = 2131690203;
        public static final int settings_zygisk_summary = 2131690204;
        public static final int setup_fail = 2131690206;
        public static final int setup_msg = 2131690207;
        public static final int setup_title = 2131690208;
        public static final int show_os_app = 2131690209;
        public static final int show_system_app = 2131690210;
        public static final int sixtymin = 2131690213;
        public static final int su_allow_toast = 2131690228;
        public static final int su_deny_toast = 2131690237;
        public static final int su_request_title = 2131690270;
        public static final int su_revoke_msg = 2131690271;
        public static final int su_revoke_title = 2131690272;
        public static final int su_snack_deny = 2131690277;
        public static final int su_snack_grant = 2131690278;
        public static final int su_snack_log_off = 2131690279;
        public static final int su_snack_log_on = 2131690280;
        public static final int su_snack_notif_off = 2131690281;
        public static final int su_snack_notif_on = 2131690282;
        public static final int su_warning = 2131690286;
        public static final int superuser = 2131690287;
        public static final int superuser_access = 2131690288;
        public static final int superuser_notification = 2131690289;
        public static final int superuser_policy_none = 2131690290;
        public static final int superuser_toggle_notification = 2131690291;
        public static final int superuser_toggle_revoke = 2131690292;
        public static final int supp_group = 2131690293;
        public static final int suspend_text_riru = 2131690295;
        public static final int suspend_text_zygisk = 2131690296;
        public static final int system_default = 2131690298;
        public static final int target_pid = 2131690300;
        public static final int target_uid = 2131690301;
        public static final int tenmin = 2131690303;
        public static final int thirtymin = 2131690311;
        public static final int toast = 2131690312;
        public static final int touch_filtered_warning = 2131690315;
        public static final int twentymin = 2131690316;
        public static final int twitter = 2131690317;
        public static final int uninstall_magisk_msg = 2131690319;
        public static final int uninstall_magisk_title = 2131690320;
        public static final int unsupport_external_storage_msg = 2131690323;
        public static final int unsupport_general_title = 2131690324;
        public static final int unsupport_magisk_msg = 2131690325;
        public static final int unsupport_magisk_title = 2131690326;
        public static final int unsupport_nonroot_stub_msg = 2131690327;
        public static final int unsupport_nonroot_stub_title = 2131690328;
        public static final int unsupport_other_su_msg = 2131690329;
        public static final int unsupport_system_app_msg = 2131690330;
        public static final int update = 2131690331;
        public static final int update_available = 2131690334;
        public static final int update_channel = 2131690337;
        public static final int updated_channel = 2131690346;
        public static final int updated_text = 2131690347;
        public static final int updated_title = 2131690348;
        public static final int user_independent_summary = 2131690350;
        public static final int yes = 2131690355;
        public static final int zygisk = 2131690356;
        public static final int zygisk_module_unloaded = 2131690357;

        private string() {
        }
    }

    public static final class style {
        public static final int SplashTheme = 2131755445;
        public static final int StubSplashTheme = 2131755446;

        private style() {
        }
    }

    public static final class xml {
        public static final int locale_config = 2131886080;

        private xml() {
        }
    }
}
