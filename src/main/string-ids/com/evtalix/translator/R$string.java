/*
 * Declares a holder for 608 public static final int constants whose values rise strictly in
 * declaration order, from 2131820544 to 2131821613, with no two fields sharing a value. Three
 * naming groups share one numbering. Most fields are named stringId followed by the exact digits
 * of their own value. Between them sit two back-to-back blocks named agc_ and agc_plugin_, each
 * followed by a long run of capital hex digits. Nothing here changes at run time and no call order
 * applies, since the fields can only be read. Not every integer inside the range has a field.
 */
package com.evtalix.translator;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. javac
 * copies the number itself into any class that reads it, and the field may serve as a switch case
 * label. Editing a value here does not reach callers that are already compiled until they are
 * rebuilt. Two fields given the same value would make a switch that names both fail to compile
 * with duplicate case labels.
 */
public final class R$string {
   /**
    * This is the lowest value in the class, 2131820544. As with the other stringId fields, the
    * name is the prefix stringId plus the exact digits of the value, so stringId2131820544 holds
    * 2131820544. Changing the number without the name, or the name without the number, breaks that
    * match for anyone reading one to find the other.
    */
   public static final int stringId2131820544 = 2131820544;
   /**
    * After 2131820545 the next value is 2131820573. The 27 integers from 2131820546 through
    * 2131820572 belong to no field here, so code that steps upward by one from this value will not
    * find a constant at each step.
    */
   public static final int stringId2131820545 = 2131820545;
   /**
    * From 2131820573 to 2131820577 the values run without a break. 2131820577 is followed directly
    * by the first agc_ field at 2131820578, so the numbering does not restart when the naming
    * group changes.
    */
   public static final int stringId2131820573 = 2131820573;
   public static final int stringId2131820574 = 2131820574;
   public static final int stringId2131820575 = 2131820575;
   public static final int stringId2131820576 = 2131820576;
   public static final int stringId2131820577 = 2131820577;
   /**
    * This is the first of 34 agc_ fields, whose values run unbroken from 2131820578 to 2131820611.
    * Inside the block the suffix after agc_ rises in the same order as the value, from 0692DAD5...
    * here to F8EBEB2E... at the end. The agc_plugin_ field with this same suffix holds 2131820612,
    * which is 34 higher.
    */
   public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820578;
   public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820579;
   public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820580;
   /**
    * This suffix appears only in the agc_ block, and no agc_plugin_ field ends in 1F79ACBA.... A
    * lookup that swaps the agc_ prefix for agc_plugin_ finds no partner for this one.
    */
   public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820581;
   /**
    * The agc_plugin_ twin of this field holds 2131820616, so this pair is 34 apart, the same as
    * the three pairs declared above it. That distance holds only until the first unpaired agc_
    * suffix after this point, and it is not fixed across the block.
    */
   public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820582;
   public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820583;
   public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820584;
   public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820585;
   public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820586;
   public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820587;
   public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820588;
   public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820589;
   public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820590;
   public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820591;
   public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820592;
   public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820593;
   public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820594;
   public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820595;
   public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820596;
   public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820597;
   public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820598;
   public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820599;
   public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820600;
   public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820601;
   public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820602;
   public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820603;
   public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820604;
   /**
    * No agc_plugin_ field shares this suffix. Because this field sits inside the agc_ block, every
    * later pair is one closer in value. For example, agc_C3DED0D7... is 2131820606 and its
    * agc_plugin_ twin is 2131820639, a distance of 33 instead of 34.
    */
   public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820605;
   public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820606;
   public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820607;
   /**
    * This is another suffix with no agc_plugin_ twin, at 2131820608. At about the same sort
    * position the agc_plugin_ block holds DA2F073E..., which has no agc_ twin either. The
    * neighbouring suffixes in the two blocks are therefore different strings even though they sit
    * side by side in order.
    */
   public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820608;
   public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820609;
   /**
    * This field also has no agc_plugin_ twin. In total four suffixes appear only with agc_
    * (1F79ACBA..., B9EAB77A..., D96112F0... and this one), two appear only with agc_plugin_, and
    * 30 appear in both blocks.
    */
   public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820610;
   /**
    * This is the last agc_ field, at 2131820611. Its agc_plugin_ twin is 2131820643, only 32
    * higher. Across the 30 shared suffixes the distance falls from 34 to 33 to 32 as unpaired
    * entries build up, so code has to find each pair by name and cannot get one value by adding a
    * fixed offset to the other.
    */
   public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820611;
   /**
    * This is the first of 32 agc_plugin_ fields, with values running without a break from
    * 2131820612 to 2131820643. The block starts one past the last agc_ value, and its suffixes
    * again rise in step with the values.
    */
   public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820612;
   public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820613;
   public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820614;
   /**
    * No agc_ field shares this suffix, and it takes 2131820615, the slot after the 1DAF2070...
    * entry at 2131820614. agc_1F79ACBA... likewise has no twin at the same depth of the other
    * block, so the two cancel out. As a result agc_2CF9BE22... at 2131820582 and
    * agc_plugin_2CF9BE22... at 2131820616 still stand 34 apart.
    */
   public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131820615;
   public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820616;
   public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820617;
   public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820618;
   public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820619;
   public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820620;
   public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820621;
   public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820622;
   public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820623;
   public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820624;
   public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820625;
   public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820626;
   public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820627;
   public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820628;
   public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820629;
   public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820630;
   public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820631;
   public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820632;
   public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820633;
   public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820634;
   public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820635;
   public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820636;
   public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820637;
   public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820638;
   /**
    * This is the first shared suffix after agc_B9EAB77A..., and it holds 2131820639. The pair is
    * 33 apart, and C4330BAE..., which follows, keeps that same distance: 2131820607 against
    * 2131820640.
    */
   public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820639;
   public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820640;
   /**
    * No agc_ field shares this suffix, and it takes 2131820641. The next entry,
    * agc_plugin_EB3381D0..., lands on 2131820642, while agc_EB3381D0... is 2131820609. That pair
    * is still 33 apart, because agc_D96112F0... in the other block offsets this field.
    */
   public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131820641;
   public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820642;
   /**
    * This is the last agc_plugin_ field, at 2131820643. The numbering carries on at 2131820644
    * with the next stringId field and skips nothing.
    */
   public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820643;
   /**
    * stringId fields resume here and run to the end of the class, and no further agc_ or
    * agc_plugin_ field appears. Any value above 2131820643 therefore belongs either to a stringId
    * field or to no field at all.
    */
   public static final int stringId2131820644 = 2131820644;
   public static final int stringId2131820645 = 2131820645;
   public static final int stringId2131820646 = 2131820646;
   public static final int stringId2131820647 = 2131820647;
   public static final int stringId2131820648 = 2131820648;
   /**
    * The value before this one is 2131820648, so 2131820649 has no field.
    */
   public static final int stringId2131820650 = 2131820650;
   public static final int stringId2131820651 = 2131820651;
   /**
    * The value jumps from 2131820651 to 2131820663, and the eleven integers from 2131820652
    * through 2131820662 have no field.
    */
   public static final int stringId2131820663 = 2131820663;
   public static final int stringId2131820664 = 2131820664;
   public static final int stringId2131820665 = 2131820665;
   public static final int stringId2131820666 = 2131820666;
   public static final int stringId2131820667 = 2131820667;
   /**
    * 2131820668 has no field, since the value steps from 2131820667 straight to 2131820669.
    */
   public static final int stringId2131820669 = 2131820669;
   public static final int stringId2131820670 = 2131820670;
   public static final int stringId2131820671 = 2131820671;
   public static final int stringId2131820672 = 2131820672;
   public static final int stringId2131820673 = 2131820673;
   public static final int stringId2131820674 = 2131820674;
   public static final int stringId2131820675 = 2131820675;
   public static final int stringId2131820676 = 2131820676;
   public static final int stringId2131820677 = 2131820677;
   public static final int stringId2131820678 = 2131820678;
   public static final int stringId2131820679 = 2131820679;
   public static final int stringId2131820680 = 2131820680;
   public static final int stringId2131820681 = 2131820681;
   public static final int stringId2131820682 = 2131820682;
   public static final int stringId2131820683 = 2131820683;
   public static final int stringId2131820684 = 2131820684;
   public static final int stringId2131820685 = 2131820685;
   public static final int stringId2131820686 = 2131820686;
   /**
    * Neither 2131820687 nor 2131820688 has a field. The previous value is 2131820686.
    */
   public static final int stringId2131820689 = 2131820689;
   public static final int stringId2131820690 = 2131820690;
   public static final int stringId2131820691 = 2131820691;
   public static final int stringId2131820692 = 2131820692;
   public static final int stringId2131820693 = 2131820693;
   public static final int stringId2131820694 = 2131820694;
   public static final int stringId2131820695 = 2131820695;
   public static final int stringId2131820696 = 2131820696;
   public static final int stringId2131820697 = 2131820697;
   public static final int stringId2131820698 = 2131820698;
   /**
    * 2131820699 has no field, because the value steps from 2131820698 to 2131820700.
    */
   public static final int stringId2131820700 = 2131820700;
   public static final int stringId2131820701 = 2131820701;
   public static final int stringId2131820702 = 2131820702;
   public static final int stringId2131820703 = 2131820703;
   public static final int stringId2131820704 = 2131820704;
   public static final int stringId2131820705 = 2131820705;
   public static final int stringId2131820706 = 2131820706;
   public static final int stringId2131820707 = 2131820707;
   public static final int stringId2131820708 = 2131820708;
   public static final int stringId2131820709 = 2131820709;
   public static final int stringId2131820710 = 2131820710;
   public static final int stringId2131820711 = 2131820711;
   /**
    * The four integers from 2131820712 through 2131820715 have no field. A second skip follows at
    * once, because the next field is stringId2131820718, which leaves out 2131820717.
    */
   public static final int stringId2131820716 = 2131820716;
   public static final int stringId2131820718 = 2131820718;
   public static final int stringId2131820719 = 2131820719;
   public static final int stringId2131820720 = 2131820720;
   /**
    * Eighteen integers, from 2131820721 through 2131820738, lie between stringId2131820720 and
    * this field without a field of their own.
    */
   public static final int stringId2131820739 = 2131820739;
   public static final int stringId2131820740 = 2131820740;
   public static final int stringId2131820741 = 2131820741;
   public static final int stringId2131820742 = 2131820742;
   public static final int stringId2131820743 = 2131820743;
   public static final int stringId2131820744 = 2131820744;
   public static final int stringId2131820745 = 2131820745;
   public static final int stringId2131820746 = 2131820746;
   /**
    * 2131820747 is skipped. From here the values climb one at a time up to 2131820775, giving 28
    * fields for 28 consecutive numbers.
    */
   public static final int stringId2131820748 = 2131820748;
   public static final int stringId2131820749 = 2131820749;
   public static final int stringId2131820750 = 2131820750;
   public static final int stringId2131820751 = 2131820751;
   public static final int stringId2131820752 = 2131820752;
   public static final int stringId2131820753 = 2131820753;
   public static final int stringId2131820754 = 2131820754;
   public static final int stringId2131820755 = 2131820755;
   public static final int stringId2131820756 = 2131820756;
   public static final int stringId2131820757 = 2131820757;
   public static final int stringId2131820758 = 2131820758;
   public static final int stringId2131820759 = 2131820759;
   public static final int stringId2131820760 = 2131820760;
   public static final int stringId2131820761 = 2131820761;
   public static final int stringId2131820762 = 2131820762;
   public static final int stringId2131820763 = 2131820763;
   public static final int stringId2131820764 = 2131820764;
   public static final int stringId2131820765 = 2131820765;
   public static final int stringId2131820766 = 2131820766;
   public static final int stringId2131820767 = 2131820767;
   public static final int stringId2131820768 = 2131820768;
   public static final int stringId2131820769 = 2131820769;
   public static final int stringId2131820770 = 2131820770;
   public static final int stringId2131820771 = 2131820771;
   public static final int stringId2131820772 = 2131820772;
   public static final int stringId2131820773 = 2131820773;
   public static final int stringId2131820774 = 2131820774;
   public static final int stringId2131820775 = 2131820775;
   /**
    * 2131820776 has no field, since the value moves from 2131820775 to 2131820777.
    */
   public static final int stringId2131820777 = 2131820777;
   public static final int stringId2131820778 = 2131820778;
   public static final int stringId2131820779 = 2131820779;
   public static final int stringId2131820780 = 2131820780;
   public static final int stringId2131820781 = 2131820781;
   public static final int stringId2131820782 = 2131820782;
   /**
    * 2131820783 has no field, and the following stringId run ends at 2131820786.
    */
   public static final int stringId2131820784 = 2131820784;
   public static final int stringId2131820785 = 2131820785;
   public static final int stringId2131820786 = 2131820786;
   /**
    * Neither 2131820787 nor 2131820788 has a field. From this field to stringId2131820850 every
    * integer has one, so 62 consecutive values map to 62 fields.
    */
   public static final int stringId2131820789 = 2131820789;
   public static final int stringId2131820790 = 2131820790;
   public static final int stringId2131820791 = 2131820791;
   public static final int stringId2131820792 = 2131820792;
   public static final int stringId2131820793 = 2131820793;
   public static final int stringId2131820794 = 2131820794;
   public static final int stringId2131820795 = 2131820795;
   public static final int stringId2131820796 = 2131820796;
   public static final int stringId2131820797 = 2131820797;
   public static final int stringId2131820798 = 2131820798;
   public static final int stringId2131820799 = 2131820799;
   public static final int stringId2131820800 = 2131820800;
   public static final int stringId2131820801 = 2131820801;
   public static final int stringId2131820802 = 2131820802;
   public static final int stringId2131820803 = 2131820803;
   public static final int stringId2131820804 = 2131820804;
   public static final int stringId2131820805 = 2131820805;
   public static final int stringId2131820806 = 2131820806;
   public static final int stringId2131820807 = 2131820807;
   public static final int stringId2131820808 = 2131820808;
   public static final int stringId2131820809 = 2131820809;
   public static final int stringId2131820810 = 2131820810;
   public static final int stringId2131820811 = 2131820811;
   public static final int stringId2131820812 = 2131820812;
   public static final int stringId2131820813 = 2131820813;
   public static final int stringId2131820814 = 2131820814;
   public static final int stringId2131820815 = 2131820815;
   public static final int stringId2131820816 = 2131820816;
   public static final int stringId2131820817 = 2131820817;
   public static final int stringId2131820818 = 2131820818;
   public static final int stringId2131820819 = 2131820819;
   public static final int stringId2131820820 = 2131820820;
   public static final int stringId2131820821 = 2131820821;
   public static final int stringId2131820822 = 2131820822;
   public static final int stringId2131820823 = 2131820823;
   public static final int stringId2131820824 = 2131820824;
   public static final int stringId2131820825 = 2131820825;
   public static final int stringId2131820826 = 2131820826;
   public static final int stringId2131820827 = 2131820827;
   public static final int stringId2131820828 = 2131820828;
   public static final int stringId2131820829 = 2131820829;
   public static final int stringId2131820830 = 2131820830;
   public static final int stringId2131820831 = 2131820831;
   public static final int stringId2131820832 = 2131820832;
   public static final int stringId2131820833 = 2131820833;
   public static final int stringId2131820834 = 2131820834;
   public static final int stringId2131820835 = 2131820835;
   public static final int stringId2131820836 = 2131820836;
   public static final int stringId2131820837 = 2131820837;
   public static final int stringId2131820838 = 2131820838;
   public static final int stringId2131820839 = 2131820839;
   public static final int stringId2131820840 = 2131820840;
   public static final int stringId2131820841 = 2131820841;
   public static final int stringId2131820842 = 2131820842;
   public static final int stringId2131820843 = 2131820843;
   public static final int stringId2131820844 = 2131820844;
   public static final int stringId2131820845 = 2131820845;
   public static final int stringId2131820846 = 2131820846;
   public static final int stringId2131820847 = 2131820847;
   public static final int stringId2131820848 = 2131820848;
   public static final int stringId2131820849 = 2131820849;
   public static final int stringId2131820850 = 2131820850;
   /**
    * 2131820851 has no field, which breaks the run that ended at 2131820850.
    */
   public static final int stringId2131820852 = 2131820852;
   public static final int stringId2131820853 = 2131820853;
   public static final int stringId2131820854 = 2131820854;
   public static final int stringId2131820855 = 2131820855;
   /**
    * The six integers from 2131820856 through 2131820861 are skipped, so the value rises by 7 from
    * stringId2131820855.
    */
   public static final int stringId2131820862 = 2131820862;
   public static final int stringId2131820863 = 2131820863;
   public static final int stringId2131820864 = 2131820864;
   public static final int stringId2131820865 = 2131820865;
   public static final int stringId2131820866 = 2131820866;
   public static final int stringId2131820867 = 2131820867;
   public static final int stringId2131820868 = 2131820868;
   /**
    * 2131820869 has no field.
    */
   public static final int stringId2131820870 = 2131820870;
   public static final int stringId2131820871 = 2131820871;
   public static final int stringId2131820872 = 2131820872;
   public static final int stringId2131820873 = 2131820873;
   public static final int stringId2131820874 = 2131820874;
   /**
    * 2131820875 has no field. The previous value is 2131820874.
    */
   public static final int stringId2131820876 = 2131820876;
   public static final int stringId2131820877 = 2131820877;
   public static final int stringId2131820878 = 2131820878;
   public static final int stringId2131820879 = 2131820879;
   public static final int stringId2131820880 = 2131820880;
   public static final int stringId2131820881 = 2131820881;
   public static final int stringId2131820882 = 2131820882;
   public static final int stringId2131820883 = 2131820883;
   public static final int stringId2131820884 = 2131820884;
   public static final int stringId2131820885 = 2131820885;
   /**
    * 2131820886 is skipped. After that comes the longest unbroken run in the class, 74 fields
    * covering every integer from 2131820887 to 2131820960.
    */
   public static final int stringId2131820887 = 2131820887;
   public static final int stringId2131820888 = 2131820888;
   public static final int stringId2131820889 = 2131820889;
   public static final int stringId2131820890 = 2131820890;
   public static final int stringId2131820891 = 2131820891;
   public static final int stringId2131820892 = 2131820892;
   public static final int stringId2131820893 = 2131820893;
   public static final int stringId2131820894 = 2131820894;
   public static final int stringId2131820895 = 2131820895;
   public static final int stringId2131820896 = 2131820896;
   public static final int stringId2131820897 = 2131820897;
   public static final int stringId2131820898 = 2131820898;
   public static final int stringId2131820899 = 2131820899;
   public static final int stringId2131820900 = 2131820900;
   public static final int stringId2131820901 = 2131820901;
   public static final int stringId2131820902 = 2131820902;
   public static final int stringId2131820903 = 2131820903;
   public static final int stringId2131820904 = 2131820904;
   public static final int stringId2131820905 = 2131820905;
   public static final int stringId2131820906 = 2131820906;
   public static final int stringId2131820907 = 2131820907;
   public static final int stringId2131820908 = 2131820908;
   public static final int stringId2131820909 = 2131820909;
   public static final int stringId2131820910 = 2131820910;
   public static final int stringId2131820911 = 2131820911;
   public static final int stringId2131820912 = 2131820912;
   public static final int stringId2131820913 = 2131820913;
   public static final int stringId2131820914 = 2131820914;
   public static final int stringId2131820915 = 2131820915;
   public static final int stringId2131820916 = 2131820916;
   public static final int stringId2131820917 = 2131820917;
   public static final int stringId2131820918 = 2131820918;
   public static final int stringId2131820919 = 2131820919;
   public static final int stringId2131820920 = 2131820920;
   public static final int stringId2131820921 = 2131820921;
   public static final int stringId2131820922 = 2131820922;
   public static final int stringId2131820923 = 2131820923;
   public static final int stringId2131820924 = 2131820924;
   public static final int stringId2131820925 = 2131820925;
   public static final int stringId2131820926 = 2131820926;
   public static final int stringId2131820927 = 2131820927;
   public static final int stringId2131820928 = 2131820928;
   public static final int stringId2131820929 = 2131820929;
   public static final int stringId2131820930 = 2131820930;
   public static final int stringId2131820931 = 2131820931;
   public static final int stringId2131820932 = 2131820932;
   public static final int stringId2131820933 = 2131820933;
   public static final int stringId2131820934 = 2131820934;
   public static final int stringId2131820935 = 2131820935;
   public static final int stringId2131820936 = 2131820936;
   public static final int stringId2131820937 = 2131820937;
   public static final int stringId2131820938 = 2131820938;
   public static final int stringId2131820939 = 2131820939;
   public static final int stringId2131820940 = 2131820940;
   public static final int stringId2131820941 = 2131820941;
   public static final int stringId2131820942 = 2131820942;
   public static final int stringId2131820943 = 2131820943;
   public static final int stringId2131820944 = 2131820944;
   public static final int stringId2131820945 = 2131820945;
   public static final int stringId2131820946 = 2131820946;
   public static final int stringId2131820947 = 2131820947;
   public static final int stringId2131820948 = 2131820948;
   public static final int stringId2131820949 = 2131820949;
   public static final int stringId2131820950 = 2131820950;
   public static final int stringId2131820951 = 2131820951;
   public static final int stringId2131820952 = 2131820952;
   public static final int stringId2131820953 = 2131820953;
   public static final int stringId2131820954 = 2131820954;
   public static final int stringId2131820955 = 2131820955;
   public static final int stringId2131820956 = 2131820956;
   public static final int stringId2131820957 = 2131820957;
   public static final int stringId2131820958 = 2131820958;
   public static final int stringId2131820959 = 2131820959;
   public static final int stringId2131820960 = 2131820960;
   /**
    * The value rises by 46, from 2131820960 to 2131821006. The 45 integers from 2131820961 to
    * 2131821005 have no field.
    */
   public static final int stringId2131821006 = 2131821006;
   public static final int stringId2131821007 = 2131821007;
   public static final int stringId2131821008 = 2131821008;
   public static final int stringId2131821009 = 2131821009;
   public static final int stringId2131821010 = 2131821010;
   public static final int stringId2131821011 = 2131821011;
   public static final int stringId2131821012 = 2131821012;
   public static final int stringId2131821013 = 2131821013;
   public static final int stringId2131821014 = 2131821014;
   public static final int stringId2131821015 = 2131821015;
   public static final int stringId2131821016 = 2131821016;
   public static final int stringId2131821017 = 2131821017;
   public static final int stringId2131821018 = 2131821018;
   public static final int stringId2131821019 = 2131821019;
   public static final int stringId2131821020 = 2131821020;
   public static final int stringId2131821021 = 2131821021;
   public static final int stringId2131821022 = 2131821022;
   public static final int stringId2131821023 = 2131821023;
   /**
    * The five integers from 2131821024 through 2131821028 have no field.
    */
   public static final int stringId2131821029 = 2131821029;
   public static final int stringId2131821030 = 2131821030;
   /**
    * The value rises from 2131821030 to 2131821077, which leaves the 46 integers from 2131821031
    * to 2131821076 without a field.
    */
   public static final int stringId2131821077 = 2131821077;
   public static final int stringId2131821078 = 2131821078;
   /**
    * Neither 2131821079 nor 2131821080 has a field.
    */
   public static final int stringId2131821081 = 2131821081;
   public static final int stringId2131821082 = 2131821082;
   /**
    * 2131821083 is skipped. From here to stringId2131821110 the values run without a break, 27
    * fields for 27 numbers.
    */
   public static final int stringId2131821084 = 2131821084;
   public static final int stringId2131821085 = 2131821085;
   public static final int stringId2131821086 = 2131821086;
   public static final int stringId2131821087 = 2131821087;
   public static final int stringId2131821088 = 2131821088;
   public static final int stringId2131821089 = 2131821089;
   public static final int stringId2131821090 = 2131821090;
   public static final int stringId2131821091 = 2131821091;
   public static final int stringId2131821092 = 2131821092;
   public static final int stringId2131821093 = 2131821093;
   public static final int stringId2131821094 = 2131821094;
   public static final int stringId2131821095 = 2131821095;
   public static final int stringId2131821096 = 2131821096;
   public static final int stringId2131821097 = 2131821097;
   public static final int stringId2131821098 = 2131821098;
   public static final int stringId2131821099 = 2131821099;
   public static final int stringId2131821100 = 2131821100;
   public static final int stringId2131821101 = 2131821101;
   public static final int stringId2131821102 = 2131821102;
   public static final int stringId2131821103 = 2131821103;
   public static final int stringId2131821104 = 2131821104;
   public static final int stringId2131821105 = 2131821105;
   public static final int stringId2131821106 = 2131821106;
   public static final int stringId2131821107 = 2131821107;
   public static final int stringId2131821108 = 2131821108;
   public static final int stringId2131821109 = 2131821109;
   public static final int stringId2131821110 = 2131821110;
   /**
    * 2131821111 has no field, since the value moves from 2131821110 to 2131821112.
    */
   public static final int stringId2131821112 = 2131821112;
   public static final int stringId2131821113 = 2131821113;
   public static final int stringId2131821114 = 2131821114;
   public static final int stringId2131821115 = 2131821115;
   public static final int stringId2131821116 = 2131821116;
   public static final int stringId2131821117 = 2131821117;
   public static final int stringId2131821118 = 2131821118;
   public static final int stringId2131821119 = 2131821119;
   public static final int stringId2131821120 = 2131821120;
   public static final int stringId2131821121 = 2131821121;
   /**
    * The 67 integers from 2131821122 through 2131821188 have no field. This is the second-largest
    * jump between neighbouring fields in the class.
    */
   public static final int stringId2131821189 = 2131821189;
   public static final int stringId2131821190 = 2131821190;
   public static final int stringId2131821191 = 2131821191;
   public static final int stringId2131821192 = 2131821192;
   /**
    * The five integers from 2131821193 through 2131821197 have no field.
    */
   public static final int stringId2131821198 = 2131821198;
   public static final int stringId2131821199 = 2131821199;
   public static final int stringId2131821200 = 2131821200;
   public static final int stringId2131821201 = 2131821201;
   /**
    * The nine integers from 2131821202 through 2131821210 have no field.
    */
   public static final int stringId2131821211 = 2131821211;
   public static final int stringId2131821212 = 2131821212;
   public static final int stringId2131821213 = 2131821213;
   public static final int stringId2131821214 = 2131821214;
   public static final int stringId2131821215 = 2131821215;
   public static final int stringId2131821216 = 2131821216;
   /**
    * Neither 2131821217 nor 2131821218 has a field. From here to stringId2131821267 the values are
    * unbroken, 49 fields for 49 numbers.
    */
   public static final int stringId2131821219 = 2131821219;
   public static final int stringId2131821220 = 2131821220;
   public static final int stringId2131821221 = 2131821221;
   public static final int stringId2131821222 = 2131821222;
   public static final int stringId2131821223 = 2131821223;
   public static final int stringId2131821224 = 2131821224;
   public static final int stringId2131821225 = 2131821225;
   public static final int stringId2131821226 = 2131821226;
   public static final int stringId2131821227 = 2131821227;
   public static final int stringId2131821228 = 2131821228;
   public static final int stringId2131821229 = 2131821229;
   public static final int stringId2131821230 = 2131821230;
   public static final int stringId2131821231 = 2131821231;
   public static final int stringId2131821232 = 2131821232;
   public static final int stringId2131821233 = 2131821233;
   public static final int stringId2131821234 = 2131821234;
   public static final int stringId2131821235 = 2131821235;
   public static final int stringId2131821236 = 2131821236;
   public static final int stringId2131821237 = 2131821237;
   public static final int stringId2131821238 = 2131821238;
   public static final int stringId2131821239 = 2131821239;
   public static final int stringId2131821240 = 2131821240;
   public static final int stringId2131821241 = 2131821241;
   public static final int stringId2131821242 = 2131821242;
   public static final int stringId2131821243 = 2131821243;
   public static final int stringId2131821244 = 2131821244;
   public static final int stringId2131821245 = 2131821245;
   public static final int stringId2131821246 = 2131821246;
   public static final int stringId2131821247 = 2131821247;
   public static final int stringId2131821248 = 2131821248;
   public static final int stringId2131821249 = 2131821249;
   public static final int stringId2131821250 = 2131821250;
   public static final int stringId2131821251 = 2131821251;
   public static final int stringId2131821252 = 2131821252;
   public static final int stringId2131821253 = 2131821253;
   public static final int stringId2131821254 = 2131821254;
   public static final int stringId2131821255 = 2131821255;
   public static final int stringId2131821256 = 2131821256;
   public static final int stringId2131821257 = 2131821257;
   public static final int stringId2131821258 = 2131821258;
   public static final int stringId2131821259 = 2131821259;
   public static final int stringId2131821260 = 2131821260;
   public static final int stringId2131821261 = 2131821261;
   public static final int stringId2131821262 = 2131821262;
   public static final int stringId2131821263 = 2131821263;
   public static final int stringId2131821264 = 2131821264;
   public static final int stringId2131821265 = 2131821265;
   public static final int stringId2131821266 = 2131821266;
   public static final int stringId2131821267 = 2131821267;
   /**
    * 2131821268 has no field. The previous value is 2131821267.
    */
   public static final int stringId2131821269 = 2131821269;
   public static final int stringId2131821270 = 2131821270;
   public static final int stringId2131821271 = 2131821271;
   public static final int stringId2131821272 = 2131821272;
   public static final int stringId2131821273 = 2131821273;
   public static final int stringId2131821274 = 2131821274;
   public static final int stringId2131821275 = 2131821275;
   public static final int stringId2131821276 = 2131821276;
   public static final int stringId2131821277 = 2131821277;
   /**
    * This field stands alone. The nine integers from 2131821278 through 2131821286 come before it
    * with no field, and 182 integers follow it before the next field.
    */
   public static final int stringId2131821287 = 2131821287;
   /**
    * This is the largest jump in the class: the integers from 2131821288 through 2131821469 have
    * no field, so the value rises by 183 from stringId2131821287 to this one.
    */
   public static final int stringId2131821470 = 2131821470;
   public static final int stringId2131821471 = 2131821471;
   public static final int stringId2131821472 = 2131821472;
   public static final int stringId2131821473 = 2131821473;
   public static final int stringId2131821474 = 2131821474;
   public static final int stringId2131821475 = 2131821475;
   /**
    * 2131821476 has no field.
    */
   public static final int stringId2131821477 = 2131821477;
   public static final int stringId2131821478 = 2131821478;
   public static final int stringId2131821479 = 2131821479;
   public static final int stringId2131821480 = 2131821480;
   public static final int stringId2131821481 = 2131821481;
   public static final int stringId2131821482 = 2131821482;
   public static final int stringId2131821483 = 2131821483;
   public static final int stringId2131821484 = 2131821484;
   public static final int stringId2131821485 = 2131821485;
   public static final int stringId2131821486 = 2131821486;
   public static final int stringId2131821487 = 2131821487;
   public static final int stringId2131821488 = 2131821488;
   public static final int stringId2131821489 = 2131821489;
   public static final int stringId2131821490 = 2131821490;
   public static final int stringId2131821491 = 2131821491;
   public static final int stringId2131821492 = 2131821492;
   public static final int stringId2131821493 = 2131821493;
   public static final int stringId2131821494 = 2131821494;
   public static final int stringId2131821495 = 2131821495;
   public static final int stringId2131821496 = 2131821496;
   public static final int stringId2131821497 = 2131821497;
   public static final int stringId2131821498 = 2131821498;
   public static final int stringId2131821499 = 2131821499;
   public static final int stringId2131821500 = 2131821500;
   /**
    * 2131821501 has no field, since the value steps from 2131821500 to 2131821502.
    */
   public static final int stringId2131821502 = 2131821502;
   public static final int stringId2131821503 = 2131821503;
   public static final int stringId2131821504 = 2131821504;
   public static final int stringId2131821505 = 2131821505;
   public static final int stringId2131821506 = 2131821506;
   public static final int stringId2131821507 = 2131821507;
   public static final int stringId2131821508 = 2131821508;
   public static final int stringId2131821509 = 2131821509;
   public static final int stringId2131821510 = 2131821510;
   /**
    * Neither 2131821511 nor 2131821512 has a field.
    */
   public static final int stringId2131821513 = 2131821513;
   public static final int stringId2131821514 = 2131821514;
   public static final int stringId2131821515 = 2131821515;
   public static final int stringId2131821516 = 2131821516;
   public static final int stringId2131821517 = 2131821517;
   public static final int stringId2131821518 = 2131821518;
   public static final int stringId2131821519 = 2131821519;
   public static final int stringId2131821520 = 2131821520;
   public static final int stringId2131821521 = 2131821521;
   public static final int stringId2131821522 = 2131821522;
   public static final int stringId2131821523 = 2131821523;
   /**
    * 2131821524 is skipped. From here to stringId2131821595 every integer has a field, 71 in all.
    */
   public static final int stringId2131821525 = 2131821525;
   public static final int stringId2131821526 = 2131821526;
   public static final int stringId2131821527 = 2131821527;
   public static final int stringId2131821528 = 2131821528;
   public static final int stringId2131821529 = 2131821529;
   public static final int stringId2131821530 = 2131821530;
   public static final int stringId2131821531 = 2131821531;
   public static final int stringId2131821532 = 2131821532;
   public static final int stringId2131821533 = 2131821533;
   public static final int stringId2131821534 = 2131821534;
   public static final int stringId2131821535 = 2131821535;
   public static final int stringId2131821536 = 2131821536;
   public static final int stringId2131821537 = 2131821537;
   public static final int stringId2131821538 = 2131821538;
   public static final int stringId2131821539 = 2131821539;
   public static final int stringId2131821540 = 2131821540;
   public static final int stringId2131821541 = 2131821541;
   public static final int stringId2131821542 = 2131821542;
   public static final int stringId2131821543 = 2131821543;
   public static final int stringId2131821544 = 2131821544;
   public static final int stringId2131821545 = 2131821545;
   public static final int stringId2131821546 = 2131821546;
   public static final int stringId2131821547 = 2131821547;
   public static final int stringId2131821548 = 2131821548;
   public static final int stringId2131821549 = 2131821549;
   public static final int stringId2131821550 = 2131821550;
   public static final int stringId2131821551 = 2131821551;
   public static final int stringId2131821552 = 2131821552;
   public static final int stringId2131821553 = 2131821553;
   public static final int stringId2131821554 = 2131821554;
   public static final int stringId2131821555 = 2131821555;
   public static final int stringId2131821556 = 2131821556;
   public static final int stringId2131821557 = 2131821557;
   public static final int stringId2131821558 = 2131821558;
   public static final int stringId2131821559 = 2131821559;
   public static final int stringId2131821560 = 2131821560;
   public static final int stringId2131821561 = 2131821561;
   public static final int stringId2131821562 = 2131821562;
   public static final int stringId2131821563 = 2131821563;
   public static final int stringId2131821564 = 2131821564;
   public static final int stringId2131821565 = 2131821565;
   public static final int stringId2131821566 = 2131821566;
   public static final int stringId2131821567 = 2131821567;
   public static final int stringId2131821568 = 2131821568;
   public static final int stringId2131821569 = 2131821569;
   public static final int stringId2131821570 = 2131821570;
   public static final int stringId2131821571 = 2131821571;
   public static final int stringId2131821572 = 2131821572;
   public static final int stringId2131821573 = 2131821573;
   public static final int stringId2131821574 = 2131821574;
   public static final int stringId2131821575 = 2131821575;
   public static final int stringId2131821576 = 2131821576;
   public static final int stringId2131821577 = 2131821577;
   public static final int stringId2131821578 = 2131821578;
   public static final int stringId2131821579 = 2131821579;
   public static final int stringId2131821580 = 2131821580;
   public static final int stringId2131821581 = 2131821581;
   public static final int stringId2131821582 = 2131821582;
   public static final int stringId2131821583 = 2131821583;
   public static final int stringId2131821584 = 2131821584;
   public static final int stringId2131821585 = 2131821585;
   public static final int stringId2131821586 = 2131821586;
   public static final int stringId2131821587 = 2131821587;
   public static final int stringId2131821588 = 2131821588;
   public static final int stringId2131821589 = 2131821589;
   public static final int stringId2131821590 = 2131821590;
   public static final int stringId2131821591 = 2131821591;
   public static final int stringId2131821592 = 2131821592;
   public static final int stringId2131821593 = 2131821593;
   public static final int stringId2131821594 = 2131821594;
   public static final int stringId2131821595 = 2131821595;
   /**
    * 2131821596 has no field. From here to the end the values are unbroken, 17 fields covering
    * 2131821597 to 2131821613.
    */
   public static final int stringId2131821597 = 2131821597;
   public static final int stringId2131821598 = 2131821598;
   public static final int stringId2131821599 = 2131821599;
   public static final int stringId2131821600 = 2131821600;
   public static final int stringId2131821601 = 2131821601;
   public static final int stringId2131821602 = 2131821602;
   public static final int stringId2131821603 = 2131821603;
   public static final int stringId2131821604 = 2131821604;
   public static final int stringId2131821605 = 2131821605;
   public static final int stringId2131821606 = 2131821606;
   public static final int stringId2131821607 = 2131821607;
   public static final int stringId2131821608 = 2131821608;
   public static final int stringId2131821609 = 2131821609;
   public static final int stringId2131821610 = 2131821610;
   public static final int stringId2131821611 = 2131821611;
   public static final int stringId2131821612 = 2131821612;
   /**
    * This is the highest value in the class, 2131821613, which is 15662034 below Integer.MAX_VALUE
    * (2147483647), so every value here is a positive int. From 2131820544 to this value the class
    * spans 1070 integers, of which 608 have fields and 462 have none.
    */
   public static final int stringId2131821613 = 2131821613;

   /**
    * The private constructor and the final modifier mean the class is only ever used for its
    * static fields and is never instantiated or subclassed. The class name contains a dollar sign,
    * giving it the binary name com.evtalix.translator.R$string. Reflection code that asks
    * Class.forName for that exact string finds this class.
    */
   private R$string() {
   }
}
