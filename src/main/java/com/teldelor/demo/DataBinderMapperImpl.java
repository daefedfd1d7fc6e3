package com.teldelor.demo;

import androidx.databinding.DataBinderMapper;

/**
 * Maps the layouts of this package to their data binding classes for the androidx
 * DataBinderMapper. Each LAYOUT_ constant is a private index, one per layout, running from 1 to
 * 162 with no gaps and no repeats. The table is meant to be matched as a whole, so a layout is
 * added or dropped by adjusting every value it touches. No two constants may share a value, or two
 * layouts would resolve to the same entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1, not 0. That keeps 0 distinct from every layout index, so a 0 cannot
     * be read as a layout.
     */
    private static final int LAYOUT_ACTIONBUTTONS = 1;
    private static final int LAYOUT_ACTIVITYBLOCKEDTIMEPROFILE = 2;
    private static final int LAYOUT_ACTIVITYBRANDPROFILE = 3;
    private static final int LAYOUT_ACTIVITYCONTACTSCHAT = 4;
    private static final int LAYOUT_ACTIVITYEDITUSERPROFILEWEB = 5;
    private static final int LAYOUT_ACTIVITYEXHIBITORPROFILE = 6;
    private static final int LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY = 7;
    private static final int LAYOUT_ACTIVITYFILTERPRESENT = 8;
    private static final int LAYOUT_ACTIVITYFLOORPLAN = 9;
    private static final int LAYOUT_ACTIVITYFLOORPLANFILTER = 10;
    private static final int LAYOUT_ACTIVITYLAUNCH = 11;
    private static final int LAYOUT_ACTIVITYLISTMESSAGES = 12;
    private static final int LAYOUT_ACTIVITYMAIN = 13;
    private static final int LAYOUT_ACTIVITYMATCHINGLIST = 14;
    private static final int LAYOUT_ACTIVITYMEETINGPROFILE = 15;
    private static final int LAYOUT_ACTIVITYMEETINGRATING = 16;
    private static final int LAYOUT_ACTIVITYMEETINGWIZARD = 17;
    private static final int LAYOUT_ACTIVITYNOTEEDIT = 18;
    private static final int LAYOUT_ACTIVITYPERSONPROFILE = 19;
    private static final int LAYOUT_ACTIVITYPERSONPROFILEV2 = 20;
    private static final int LAYOUT_ACTIVITYPRODUCTPR = 21;
    private static final int LAYOUT_ACTIVITYSCANHELP = 22;
    private static final int LAYOUT_ACTIVITYSERVICEMENUFRAGMENT = 23;
    private static final int LAYOUT_ACTIVITYSESSIONONDEMANDPROFILE = 24;
    private static final int LAYOUT_ACTIVITYSESSIONPROFILE = 25;
    private static final int LAYOUT_ACTIVITYSPEAKER = 26;
    /**
     * The numbers follow a fixed layout order, not the alphabetical order of these constant names.
     * SYNCHRONIZATION is 28 and SYNCTOCALENDAR is 27 even though they are listed the other way
     * round. Sorting or renumbering by constant name would swap the two indices.
     */
    private static final int LAYOUT_ACTIVITYSYNCHRONIZATION = 28;
    /**
     * Pairs with ACTIVITYSYNCHRONIZATION above. This one is 27 and that one is 28, so keep the two
     * values distinct when reordering.
     */
    private static final int LAYOUT_ACTIVITYSYNCTOCALENDAR = 27;
    private static final int LAYOUT_ACTIVITYWEB = 29;
    private static final int LAYOUT_BADGEEMPTYLISTITEM = 30;
    private static final int LAYOUT_BADGEITEMNAME = 31;
    private static final int LAYOUT_BADGEITEMPHOTO = 32;
    private static final int LAYOUT_BADGELISTITEM = 33;
    private static final int LAYOUT_BARCODECAPTURE = 34;
    private static final int LAYOUT_BARCODECAPTUREHMS = 35;
    private static final int LAYOUT_BENEFITDOCUMENTITEM = 36;
    private static final int LAYOUT_BENEFITITEM = 37;
    /**
     * BENEFITSSECONDFRAGMENT is 39 and BENEFITSTHIRDFRAGMENT is 40. BENEFITTHIRDITEM, listed after
     * them, takes 38, so the three values here read 39, 40, 38 from top to bottom.
     */
    private static final int LAYOUT_BENEFITSSECONDFRAGMENT = 39;
    private static final int LAYOUT_BENEFITSTHIRDFRAGMENT = 40;
    /**
     * Listed last of the three BENEFIT constants but numbered lowest, at 38. It must stay below 39
     * to keep the run from 36 to 41 contiguous.
     */
    private static final int LAYOUT_BENEFITTHIRDITEM = 38;
    private static final int LAYOUT_BOTTOMSHEETDIALOGSCANNEDSORT = 41;
    private static final int LAYOUT_BOTTOMSHEETFILTERSDIALOG = 42;
    private static final int LAYOUT_BOTTOMSHEETSORTDIALOG = 43;
    private static final int LAYOUT_BRANDLISTITEM = 44;
    private static final int LAYOUT_BUTTONEXPANDLIST = 45;
    private static final int LAYOUT_CHATCONTACTITEM = 46;
    private static final int LAYOUT_CHATLISTITEMDATA = 47;
    private static final int LAYOUT_CONNECTIONBIGBUTTON = 48;
    private static final int LAYOUT_CONTACTDETAILSLISTITEM = 49;
    private static final int LAYOUT_CONTACTLAYOUT = 50;
    private static final int LAYOUT_CONTACTSDETAILSCATEGORIES = 51;
    private static final int LAYOUT_CONTACTSDETAILSITEMRATE = 52;
    private static final int LAYOUT_CONTENTITEMLIST = 53;
    private static final int LAYOUT_CREATEGROUPCHATCONTACTLISTITEM = 54;
    private static final int LAYOUT_CUSTOMFORMCHECKBOX = 55;
    private static final int LAYOUT_CUSTOMFORMDATE = 56;
    private static final int LAYOUT_CUSTOMFORMFIELDFILE = 57;
    private static final int LAYOUT_CUSTOMFORMGROUPCHECKBOX = 58;
    private static final int LAYOUT_CUSTOMFORMGROUPRADIO = 59;
    private static final int LAYOUT_CUSTOMFORMSELECT = 60;
    private static final int LAYOUT_CUSTOMFORMTEXTAREA = 61;
    private static final int LAYOUT_CUSTOMFORMTEXTEDIT = 62;
    private static final int LAYOUT_CUSTOMFORMTOGGLE = 63;
    private static final int LAYOUT_CUSTOMINFOITEM = 64;
    private static final int LAYOUT_DETAILMENU = 65;
    private static final int LAYOUT_DIALOGALERTLAYOUT = 66;
    private static final int LAYOUT_DIALOGCANCELREGISTRATION = 67;
    private static final int LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT = 68;
    private static final int LAYOUT_DIALOGCHANGEPASSWORDLAYOUT = 69;
    private static final int LAYOUT_DIALOGCHANGEPHOTOLAYOUT = 70;
    private static final int LAYOUT_DIALOGCHECKBOXGROUP = 71;
    private static final int LAYOUT_DIALOGCONTENTLAYOUT = 72;
    private static final int LAYOUT_DIALOGCREATEGROUPCHAT = 73;
    private static final int LAYOUT_DIALOGCREATEUPLOADFILENAME = 74;
    private static final int LAYOUT_DIALOGDELETEACCOUNT = 75;
    private static final int LAYOUT_DIALOGDELETECHAT = 76;
    private static final int LAYOUT_DIALOGDELETEUPLOADFILE = 77;
    private static final int LAYOUT_DIALOGDOWNLOADCONFIRM = 78;
    private static final int LAYOUT_DIALOGERRORLAYOUT = 79;
    private static final int LAYOUT_DIALOGERRORUPLOADFILE = 80;
    private static final int LAYOUT_DIALOGLEAVECHAT = 81;
    private static final int LAYOUT_DIALOGPARTICIPANTSACTION = 82;
    private static final int LAYOUT_DIALOGSELECTCATEGORY = 83;
    private static final int LAYOUT_DIALOGSELECTMEETINGTYPE = 84;
    private static final int LAYOUT_DIALOGSYNCRESULT = 85;
    private static final int LAYOUT_DIALOGTEXTINPUT = 86;
    private static final int LAYOUT_DIALOGUSERBADGEROLESELECTOR = 87;
    private static final int LAYOUT_DOCUMENTLISTITEM = 88;
    private static final int LAYOUT_DRAWERHEADERITEM = 89;
    private static final int LAYOUT_DRAWERITEM = 90;
    private static final int LAYOUT_EDITSCANLAYOUT = 91;
    private static final int LAYOUT_EMPTYSCANNEDBADGES = 92;
    private static final int LAYOUT_EMPTYSEARCHRESULTLAYOUT = 93;
    private static final int LAYOUT_EMPTYSTATELAYOUT = 94;
    private static final int LAYOUT_EXHIBITORGRIDEXTRAITEM = 95;
    private static final int LAYOUT_EXHIBITORITEM = 96;
    private static final int LAYOUT_FEATUREACTIVITYSESSIONONDEMANDPROFILE = 97;
    private static final int LAYOUT_FEATUREACTIVITYSESSIONPROFILE = 98;
    private static final int LAYOUT_FEATUREFRAGMENTRECOMMENDATIONS = 99;
    private static final int LAYOUT_FEATURESCHEDULECONTAINERBIG = 100;
    private static final int LAYOUT_FEATURESESSIONBASKETDIALOGLAYOUT = 101;
    private static final int LAYOUT_FEATURESESSIONDIALOGLAYOUT = 102;
    private static final int LAYOUT_FEATURESESSIONITEMLIST = 103;
    private static final int LAYOUT_FEATURESESSIONONDEMANDITEM = 104;
    private static final int LAYOUT_FEATURESESSIONRATEDIALOGLAYOUT = 105;
    private static final int LAYOUT_FEATURESESSIONRATINGNOTEDIALOG = 106;
    private static final int LAYOUT_FILTERITEMCHIP = 107;
    private static final int LAYOUT_FRAGMENTABOUTAPP = 108;
    private static final int LAYOUT_FRAGMENTBANNER = 109;
    private static final int LAYOUT_FRAGMENTBOTTOMSHEETMENU = 110;
    private static final int LAYOUT_FRAGMENTCONTACT = 111;
    private static final int LAYOUT_FRAGMENTDOCUMENTSLIST = 112;
    private static final int LAYOUT_FRAGMENTDOWNLOADDATA = 113;
    /**
     * FRAGMENTEVENTSDAYITEM is 115 while the line after it is 114. The declaration order and the
     * numeric order disagree here, and the values must not be swapped.
     */
    private static final int LAYOUT_FRAGMENTEVENTSDAYITEM = 115;
    private static final int LAYOUT_FRAGMENTEVENTSELECTION = 114;
    private static final int LAYOUT_FRAGMENTEXHIBITORHEADER = 116;
    private static final int LAYOUT_FRAGMENTEXPOFP = 117;
    /**
     * FRAGMENTFILTERABLE is 119 and FRAGMENTFILTERABLENEW is 120. FRAGMENTFILTERPRESENTER, listed
     * after them, takes 118, so the three lines read 119, 120, 118.
     */
    private static final int LAYOUT_FRAGMENTFILTERABLE = 119;
    private static final int LAYOUT_FRAGMENTFILTERABLENEW = 120;
    /**
     * Numbered 118, below the two FILTERABLE constants above it. The block from 118 to 120 stays
     * contiguous only if all three keep their current values.
     */
    private static final int LAYOUT_FRAGMENTFILTERPRESENTER = 118;
    private static final int LAYOUT_FRAGMENTFLOORPLACEDETAILS = 121;
    private static final int LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH = 122;
    private static final int LAYOUT_FRAGMENTFLOORPLANSTANDARD = 123;
    private static final int LAYOUT_FRAGMENTFLORPLANSELECTSTAND = 124;
    private static final int LAYOUT_FRAGMENTINFOPAGE = 125;
    private static final int LAYOUT_FRAGMENTLAUNCHAUTH = 126;
    private static final int LAYOUT_FRAGMENTLAUNCHLOGIN = 127;
    private static final int LAYOUT_FRAGMENTLAUNCHLOGINOTP = 128;
    private static final int LAYOUT_FRAGMENTLAUNCHSTARTEMPTY = 129;
    private static final int LAYOUT_FRAGMENTLOGINEXTERNAL = 130;
    private static final int LAYOUT_FRAGMENTLOGINOTPPASSWORD = 131;
    private static final int LAYOUT_FRAGMENTMAINMENU = 132;
    private static final int LAYOUT_FRAGMENTMAPSINDOOR = 133;
    private static final int LAYOUT_FRAGMENTMAPSNAVIGATION = 134;
    private static final int LAYOUT_FRAGMENTMEETINGWIZARDINFO = 135;
    private static final int LAYOUT_FRAGMENTMEETINGWIZARDSCHEDULE = 136;
    private static final int LAYOUT_FRAGMENTMEETINGWIZARDTABLES = 137;
    private static final int LAYOUT_FRAGMENTMENUBOTTOM = 138;
    private static final int LAYOUT_FRAGMENTMESSAGESLIST = 139;
    private static final int LAYOUT_FRAGMENTMYPROFILE = 140;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 141;
    private static final int LAYOUT_FRAGMENTONDEMANDLIST = 142;
    private static final int LAYOUT_FRAGMENTPAGEDHEADER = 143;
    private static final int LAYOUT_FRAGMENTPAGEDITEM = 144;
    private static final int LAYOUT_FRAGMENTPAGEDLIST = 145;
    private static final int LAYOUT_FRAGMENTPAGEDLITELIST = 146;
    private static final int LAYOUT_FRAGMENTPERSONCATEGORIES = 147;
    private static final int LAYOUT_FRAGMENTPROFILECOMPANY = 148;
    private static final int LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT = 149;
    private static final int LAYOUT_FRAGMENTRECOMMENDATIONS = 150;
    private static final int LAYOUT_FRAGMENTROUTELEG = 151;
    private static final int LAYOUT_FRAGMENTSCANNEDPAGERFILTERS = 152;
    private static final int LAYOUT_FRAGMENTSCHEDULELIST = 153;
    private static final int LAYOUT_FRAGMENTSELECTACCOUNT = 154;
    private static final int LAYOUT_FRAGMENTSELECTCALENDAR = 155;
    private static final int LAYOUT_FRAGMENTSESSIONSLIST = 156;
    private static final int LAYOUT_FRAGMENTSETTINGS = 157;
    private static final int LAYOUT_FRAGMENTSLIDING = 158;
    private static final int LAYOUT_FRAGMENTSOCIAL = 159;
    private static final int LAYOUT_FRAGMENTSTANDINFO = 160;
    private static final int LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS = 161;
    /**
     * Highest index in the table, at 162. It equals the number of layouts because the sequence
     * from 1 has no gaps. A new layout would take the next value after it unless the others are
     * renumbered to fit.
     */
    private static final int LAYOUT_FRAGMENTSYNCCALENDARRESULT = 162;

}
