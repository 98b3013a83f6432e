package com.melvomex.game.kids.puzzle;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f050000;
        public static final int textAboutUs=0x7f050012;
        public static final int textInfoResult=0x7f050007;
        public static final int textMenuLabelTitle=0x7f050010;
        public static final int textMenuTestPracLabelTitle=0x7f05000f;
        public static final int textQuesAnsResPop=0x7f05000a;
        public static final int textQuesCalculus=0x7f050002;
        public static final int textQuesConResPop=0x7f050009;
        public static final int textQuesNumResPop=0x7f050008;
        public static final int textRateResult=0x7f050005;
        public static final int textRateTrueResult=0x7f050006;
        public static final int textScoreResult=0x7f050003;
        public static final int textScoreTrueResult=0x7f050004;
        public static final int textTimeOut=0x7f050001;
        public static final int textTimeResult=0x7f050011;
        public static final int textTimeTestCon=0x7f05000c;
        public static final int textTimeTestTitle=0x7f05000b;
        public static final int textWarnBackCon=0x7f05000e;
        public static final int textWarnBackTitle=0x7f05000d;
    }
    public static final class drawable {
        public static final int b_aboutus=0x7f020000;
        public static final int b_aboutus_hover=0x7f020001;
        public static final int bg_playing=0x7f020002;
        public static final int bg_pop_up_big=0x7f020003;
        public static final int bg_pop_up_small=0x7f020004;
        public static final int btn_aboutus=0x7f020005;
        public static final int btn_back=0x7f020006;
        public static final int btn_restart=0x7f020007;
        public static final int btn_start=0x7f020008;
        public static final int button=0x7f020009;
        public static final int button_pop_up=0x7f02000a;
        public static final int button_pop_up_hover=0x7f02000b;
        public static final int game_a=0x7f02000c;
        public static final int game_aa=0x7f02000d;
        public static final int game_b=0x7f02000e;
        public static final int game_bb=0x7f02000f;
        public static final int game_c=0x7f020010;
        public static final int game_cc=0x7f020011;
        public static final int game_d=0x7f020012;
        public static final int game_dd=0x7f020013;
        public static final int game_e=0x7f020014;
        public static final int game_f=0x7f020015;
        public static final int game_g=0x7f020016;
        public static final int game_h=0x7f020017;
        public static final int game_i=0x7f020018;
        public static final int game_j=0x7f020019;
        public static final int game_k=0x7f02001a;
        public static final int game_l=0x7f02001b;
        public static final int game_m=0x7f02001c;
        public static final int game_n=0x7f02001d;
        public static final int game_o=0x7f02001e;
        public static final int game_p=0x7f02001f;
        public static final int game_q=0x7f020020;
        public static final int game_r=0x7f020021;
        public static final int game_s=0x7f020022;
        public static final int game_t=0x7f020023;
        public static final int game_u=0x7f020024;
        public static final int game_v=0x7f020025;
        public static final int game_w=0x7f020026;
        public static final int game_x=0x7f020027;
        public static final int game_y=0x7f020028;
        public static final int game_z=0x7f020029;
        public static final int hand=0x7f02002a;
        public static final int home_puzzle_kids_funny=0x7f02002b;
        public static final int home_puzzle_kids_laugher=0x7f02002c;
        public static final int home_puzzle_kids_two=0x7f02002d;
        public static final int ic_launcher=0x7f02002e;
        public static final int ico_choose_image=0x7f02002f;
        public static final int ico_restart=0x7f020030;
        public static final int icon_kidspuzzle=0x7f020031;
        public static final int logo_melvomex=0x7f020032;
        public static final int matcuoi=0x7f020033;
        public static final int priority=0x7f020034;
        public static final int sample=0x7f020035;
        public static final int sample1=0x7f020036;
    }
    public static final class id {
        public static final int autoScrollAboutUs=0x7f090000;
        public static final int btnBrowseFile=0x7f090006;
        public static final int btnCamera=0x7f090007;
        public static final int btnPopUpChooseImgCancel=0x7f090011;
        public static final int btnPopUpChooseImgOK=0x7f090010;
        public static final int btnPopUpEssOK=0x7f090015;
        public static final int btnPopUpWarnCancel=0x7f090019;
        public static final int btnPopUpWarnOK=0x7f090018;
        public static final int btnStartGame=0x7f090004;
        public static final int btnStartPuzzle=0x7f090008;
        public static final int btnStartPuzzleFlip=0x7f090009;
        public static final int btnStartPuzzleSwap=0x7f09000a;
        public static final int btnWinGameChooseImg=0x7f09001e;
        public static final int btnWinGameReset=0x7f09001d;
        public static final int gridListImage=0x7f090002;
        public static final int imagepannel=0x7f09000b;
        public static final int imgItem=0x7f090003;
        public static final int imgPlay=0x7f090005;
        public static final int imgPopUpChooseImgTit=0x7f090012;
        public static final int imgPopUpEssTit=0x7f090014;
        public static final int imgPopUpWarnRestartTit=0x7f09001a;
        public static final int imgPopUpWinGameCont=0x7f09001c;
        public static final int menu_settings=0x7f090020;
        public static final int panPuzzleFlip=0x7f09000c;
        public static final int panPuzzleSwap=0x7f09000d;
        public static final int rlayPopUpChooseImg=0x7f09000e;
        public static final int rlayPopUpEss=0x7f090013;
        public static final int rlayPopUpWarnRestart=0x7f090016;
        public static final int rlayPopUpWinGame=0x7f09001b;
        public static final int txtPopUpChooseImgCont=0x7f09000f;
        public static final int txtPopUpWarnRestartCont=0x7f090017;
        public static final int txtWinGame=0x7f09001f;
        public static final int verticalLayout=0x7f090001;
    }
    public static final class layout {
        public static final int aboutus=0x7f030000;
        public static final int list_image_menu=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int main_menu=0x7f030003;
        public static final int menu_browse_picture=0x7f030004;
        public static final int movepicture=0x7f030005;
        public static final int movepuzzleflip=0x7f030006;
        public static final int movepuzzleswap=0x7f030007;
        public static final int pop_up_choose_img=0x7f030008;
        public static final int pop_up_essential_image=0x7f030009;
        public static final int pop_up_restart=0x7f03000a;
        public static final int pop_up_win_game=0x7f03000b;
    }
    public static final class menu {
        public static final int movepicture=0x7f080000;
    }
    public static final class raw {
        public static final int background_music=0x7f040000;
        public static final int btn_next=0x7f040001;
        public static final int clap_sound=0x7f040002;
        public static final int move_item=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int mode_menutestprac=0x7f060003;
        public static final int textAddressCompany=0x7f060006;
        public static final int textCompany=0x7f060005;
        public static final int textContent=0x7f06000a;
        public static final int textContentLabel=0x7f06000e;
        public static final int textDesign=0x7f060009;
        public static final int textDesignLabel=0x7f06000d;
        public static final int textDev=0x7f060008;
        public static final int textDevLabel=0x7f06000c;
        public static final int textEmail=0x7f060010;
        public static final int textHomepage=0x7f06000f;
        public static final int textPM=0x7f06000b;
        public static final int textPMLabel=0x7f060007;
        public static final int textversion=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
