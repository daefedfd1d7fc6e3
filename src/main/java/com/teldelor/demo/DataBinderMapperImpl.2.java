package com.teldelor.demo;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

// Private layout ID constants and the sparse array that maps internal layout IDs.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These IDs run without gaps from 163 to 322, one per layout, and each must stay unique. Two
   * layouts with the same number would share one key in the lookup array, and the later entry
   * would replace the earlier one. A new layout takes the next free number rather than reusing
   * one.
   */
  private static final int LAYOUT_FRAGMENTSYNCCALENDARSUCCESS = 163;

  private static final int LAYOUT_FRAGMENTTINDERSWIPE = 164;

  private static final int LAYOUT_FRAGMENTUSERBADGE = 165;

  private static final int LAYOUT_FRAGMENTVIDEOEMBED = 166;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 167;

  private static final int LAYOUT_FRAGMENTWEBSWIPE = 168;

  private static final int LAYOUT_GROUPCHATMESSAGEITEM = 169;

  private static final int LAYOUT_GROUPCHATMESSAGEOWNITEM = 170;

  private static final int LAYOUT_GROUPCHATPARTICIPANTITEM = 171;

  private static final int LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT = 172;

  private static final int LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM = 173;

  private static final int LAYOUT_GROUPCHATSYSTEMMESSAGEITEM = 174;

  private static final int LAYOUT_ITEMBOOTHTITLE = 175;

  private static final int LAYOUT_ITEMCALENDAR = 176;

  private static final int LAYOUT_ITEMDIALOGSCANNEDSORT = 177;

  private static final int LAYOUT_ITEMDIALOGSORT = 178;

  private static final int LAYOUT_ITEMEXHIBITORTITLE = 179;

  private static final int LAYOUT_ITEMEXTENDEDEXHIBITORTITLE = 180;

  private static final int LAYOUT_ITEMHALLPLAN = 181;

  private static final int LAYOUT_LEADCAPTUREEDITLAYOUT = 182;

  private static final int LAYOUT_LEADCAPTUREPREVIEWLAYOUT = 183;

  private static final int LAYOUT_LEADQUESTIONPREVIEWITEM = 184;

  private static final int LAYOUT_LISTITEMCHECKABLE = 185;

  private static final int LAYOUT_LISTITEMEXHIBITOR = 186;

  private static final int LAYOUT_LISTITEMEXHIBITORSEARCH = 187;

  private static final int LAYOUT_LISTITEMEXPANDABLE = 188;

  private static final int LAYOUT_LISTITEMSECTIONGROUPHEADER = 189;

  private static final int LAYOUT_LISTITEMSECTIONHEADER = 190;

  private static final int LAYOUT_LISTITEMSPONSOR = 191;

  private static final int LAYOUT_LOADERCALENDAR = 192;

  private static final int LAYOUT_LOCATIONTAGITEM = 193;

  private static final int LAYOUT_LOGINACTIVITY = 194;

  private static final int LAYOUT_LOGOITEM = 195;

  private static final int LAYOUT_LOGOROUNDITEM = 196;

  private static final int LAYOUT_MATCHINGLISTITEM = 197;

  private static final int LAYOUT_MATCHINGPROPOSEDITEM = 198;

  private static final int LAYOUT_MEETINMEMBERCHECKABLELISTITEM = 199;

  private static final int LAYOUT_MEETINGCONTENTLISTITEM = 200;

  private static final int LAYOUT_MEETINGLISTDIALOGLAYOUT = 201;

  private static final int LAYOUT_MEETINGPRODUCTLISTITEM = 202;

  private static final int LAYOUT_MEETINGRATINGDIALOGLAYOUT = 203;

  private static final int LAYOUT_MEETINGRATINGFEEDBACK = 204;

  private static final int LAYOUT_MEETINGRATINGFIELDTEXTDROPDOWN = 205;

  private static final int LAYOUT_MEETINGRATINGGROUPCHECKBOX = 206;

  private static final int LAYOUT_MEETINGRATINGGROUPCONTAINER = 207;

  private static final int LAYOUT_MEETINGRATINGGROUPRADIO = 208;

  private static final int LAYOUT_MEETINGRATINGLIKE = 209;

  private static final int LAYOUT_MEETINGRATINGPARENTFRAGMENT = 210;

  private static final int LAYOUT_MEETINGRATINGSELECT = 211;

  /**
   * This value is 216, higher than the four constants declared after it (212 to 215), so
   * declaration order and numeric order differ here. Each layout is identified by its number, not
   * by where it is declared, so reordering these lines must not renumber them.
   */
  private static final int LAYOUT_MEETINGRATINGSITEMLIST = 216;

  /**
   * 212 to 215 continue the sequence after LAYOUT_MEETINGRATINGSELECT (211). They fill the numbers
   * that LAYOUT_MEETINGRATINGSITEMLIST skipped over by taking 216.
   */
  private static final int LAYOUT_MEETINGRATINGTEXTAREA = 212;

  private static final int LAYOUT_MEETINGRATINGTEXTDROPDOWN = 213;

  private static final int LAYOUT_MEETINGRATINGTEXTEDIT = 214;

  private static final int LAYOUT_MEETINGRATINGTEXTFIELD = 215;

  /**
   * Numbering resumes at 217 after 216, so 211 through 217 have no gap and no duplicate.
   */
  private static final int LAYOUT_MEETINGREQUESTDAYCARDITEM = 217;

  private static final int LAYOUT_MEETINGREQUESTTIMECARDITEM = 218;

  private static final int LAYOUT_MEETINGREQUESTTIMECONTAINER = 219;

  private static final int LAYOUT_MEETINGREQUESTTIMEROWITEM = 220;

  private static final int LAYOUT_MEETINGWIZARDTABLEITEM = 221;

  private static final int LAYOUT_MENUBARITEM = 222;

  private static final int LAYOUT_MENULISTDIVIDER = 223;

  private static final int LAYOUT_MESSAGESLISTITEM = 224;

  private static final int LAYOUT_MODALBOTTOMSHEETSYNCTOCALENDAR = 225;

  private static final int LAYOUT_NOTIFICATIONLISTHEADER = 226;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 227;

  private static final int LAYOUT_NOTIFICATIONWITHBARCODELISTITEM = 228;

  private static final int LAYOUT_PAGEDACTIVITYBRANDPROFILE = 229;

  private static final int LAYOUT_PAGEDACTIVITYEXHIBITORPROFILE = 230;

  private static final int LAYOUT_PAGEDACTIVITYPRODUCTPR = 231;

  private static final int LAYOUT_PAGEDACTIVITYSESSIONONDEMANDPROFILE = 232;

  private static final int LAYOUT_PAGEDACTIVITYSPEAKER = 233;

  private static final int LAYOUT_PAGEDBOTTOMSHEETDIALOGSCANNEDSORT = 234;

  private static final int LAYOUT_PAGEDBRANDLISTITEM = 235;

  private static final int LAYOUT_PAGEDEXHIBITORITEM = 236;

  private static final int LAYOUT_PAGEDFRAGMENTPROFILECOMPANY = 237;

  private static final int LAYOUT_PAGEDFRAGMENTSESSIONSLIST = 238;

  private static final int LAYOUT_PAGEDITEMDIALOGSCANNEDSORT = 239;

  private static final int LAYOUT_PAGEDLISTITEMEXHIBITOR = 240;

  private static final int LAYOUT_PAGEDLISTITEMSPONSOR = 241;

  private static final int LAYOUT_PAGEDPERSONLISTITEM = 242;

  private static final int LAYOUT_PAGEDPERSONLISTITEMSHORT = 243;

  private static final int LAYOUT_PAGEDPRODUCTSGRIDTYPEITEM = 244;

  private static final int LAYOUT_PAGEDPRODUCTSLISTITEMSHORT = 245;

  private static final int LAYOUT_PAGEDRECOMMENDATIONEXHIBITORITEM = 246;

  private static final int LAYOUT_PAGEDSESSIONBASKETDIALOGLAYOUT = 247;

  private static final int LAYOUT_PAGEDSESSIONITEMLISTSHORT = 248;

  private static final int LAYOUT_PAGEDSESSIONRATINGNOTEDIALOG = 249;

  private static final int LAYOUT_PDFFULLIMAGEITEM = 250;

  private static final int LAYOUT_PDFPREVIEWDIALOGLAYOUT = 251;

  private static final int LAYOUT_PDFPREVIEWLISTITEM = 252;

  private static final int LAYOUT_PERSONCHILDLISTITEM = 253;

  private static final int LAYOUT_PERSONINFOCATEGORIESLISTITEM = 254;

  private static final int LAYOUT_PERSONINFOMATCHMAKINGITEM = 255;

  private static final int LAYOUT_PERSONINFOSOCIALSITEM = 256;

  private static final int LAYOUT_PERSONINFOTEXTITEM = 257;

  private static final int LAYOUT_PERSONINFOWEBITEM = 258;

  private static final int LAYOUT_PERSONITEMFLEXBOXLAYOUT = 259;

  private static final int LAYOUT_PERSONLISTITEM = 260;

  private static final int LAYOUT_PERSONLISTITEMSHORT = 261;

  private static final int LAYOUT_PERSONPROFILEHEADER = 262;

  private static final int LAYOUT_PERSONPROFILEINFOLAYOUT = 263;

  private static final int LAYOUT_POPUPMENU = 264;

  private static final int LAYOUT_PRODUCTITEMLINEAR = 265;

  private static final int LAYOUT_PRODUCTSGRIDTYPEITEM = 266;

  private static final int LAYOUT_PRODUCTSLEADFRAGMENT = 267;

  private static final int LAYOUT_PRODUCTSLISTITEMNEW = 268;

  private static final int LAYOUT_PRODUCTSLISTITEMSHORT = 269;

  private static final int LAYOUT_PRODUCTSLISTITEMSIMPLE = 270;

  private static final int LAYOUT_PRODUCTSLISTTYPEITEM = 271;

  private static final int LAYOUT_PROFILEMATCHMAKINGITEM = 272;

  private static final int LAYOUT_RECOMMENDATIONEXHIBITORITEM = 273;

  private static final int LAYOUT_ROUTELEGLISTITEM = 274;

  private static final int LAYOUT_SCANCODETYPESPINNERDROPDOWNITEM = 275;

  private static final int LAYOUT_SCANNEDMELISTITEM = 276;

  private static final int LAYOUT_SCHEDULEBLOCKEDTIMEITEM = 277;

  private static final int LAYOUT_SCHEDULECALENDARFRAGMENT = 278;

  private static final int LAYOUT_SCHEDULECALENDARHOURROW = 279;

  private static final int LAYOUT_SCHEDULECONTAINER = 280;

  private static final int LAYOUT_SCHEDULEHOURROW = 281;

  private static final int LAYOUT_SCHEDULELAYOUT = 282;

  private static final int LAYOUT_SCHEDULEMEETINGITEM = 283;

  private static final int LAYOUT_SCHEDULEMEETINGITEMLIST = 284;

  private static final int LAYOUT_SCHEDULEMEETINGITEMLISTSMALL = 285;

  private static final int LAYOUT_SCHEDULEMINUTEITEM = 286;

  private static final int LAYOUT_SCHEDULESESSIONITEM = 287;

  private static final int LAYOUT_SCHEDULESESSIONITEMLIST = 288;

  private static final int LAYOUT_SCHEDULESESSIONITEMLISTSMALL = 289;

  private static final int LAYOUT_SCHEDULETIMECONTAINER = 290;

  private static final int LAYOUT_SCHEDULETRACKHEADER = 291;

  private static final int LAYOUT_SCHEDULEVIEW = 292;

  private static final int LAYOUT_SELECTEVENTITEM = 293;

  private static final int LAYOUT_SELECTEVENTTITLEITEM = 294;

  private static final int LAYOUT_SELECTSECONDARYEVENTITEM = 295;

  private static final int LAYOUT_SESSIONBASKETDIALOGLAYOUT = 296;

  private static final int LAYOUT_SESSIONDIALOGLAYOUT = 297;

  private static final int LAYOUT_SESSIONITEMLIST = 298;

  private static final int LAYOUT_SESSIONITEMLISTSHORT = 299;

  private static final int LAYOUT_SESSIONONDEMANDITEM = 300;

  private static final int LAYOUT_SESSIONONDEMANDITEMOLD = 301;

  private static final int LAYOUT_SESSIONRATEDIALOGLAYOUT = 302;

  private static final int LAYOUT_SESSIONRATINGNOTEDIALOG = 303;

  private static final int LAYOUT_SESSIONRECOMMENDEDLISTITEM = 304;

  private static final int LAYOUT_SOCIALBUTTONS = 305;

  private static final int LAYOUT_SOCIALITEM = 306;

  private static final int LAYOUT_SOCIALTWITTERITEM = 307;

  private static final int LAYOUT_SPEAKERLISTITEM = 308;

  private static final int LAYOUT_SPINNERCHECKBOXDROPDOWN = 309;

  private static final int LAYOUT_SPLASHVIDEOFRAGMENT = 310;

  private static final int LAYOUT_STANDSESSIONITEMLIST = 311;

  private static final int LAYOUT_STARCONTAINER = 312;

  private static final int LAYOUT_STARCONTAINERSMALL = 313;

  private static final int LAYOUT_STARCONTAINERSMALLWITHOUTELEVATION = 314;

  private static final int LAYOUT_TAGCARDSITEM = 315;

  private static final int LAYOUT_TAGCARDSITEMV2 = 316;

  private static final int LAYOUT_TAGCHIPITEM = 317;

  private static final int LAYOUT_TAGEXHIBITORITEM = 318;

  private static final int LAYOUT_TAGSUBJECTITEM = 319;

  private static final int LAYOUT_TEXTINPUTGROUP = 320;

  private static final int LAYOUT_THREEICONS = 321;

  private static final int LAYOUT_VIDEOEXOFRAGMENT = 322;

  /**
   * The initial capacity of 322 equals the largest ID declared here, LAYOUT_VIDEOEXOFRAGMENT.
   * SparseIntArray grows by itself when more keys are put, so the number only sizes the first
   * allocation: a layout numbered above 322 still fits but causes a resize. Keys and values are
   * plain ints, so no boxing happens on lookup. Being static final, the array is created once when
   * the class loads and is shared by every instance.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(322);
}
