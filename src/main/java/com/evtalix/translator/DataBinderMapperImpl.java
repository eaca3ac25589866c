/*
 * Turns an Android layout resource id and its inflated root view into the matching data binding
 * object, and maps view tags back to layout ids. The static table layoutCodes first converts an
 * R.layout id into a small local code from 1 to 72. getDataBinder then requires the root view's
 * tag to be exactly "layout/<name>_0" for that layout and constructs that layout's binding class,
 * throwing when the tag is missing or different. getLayoutId works the other way, from such a tag
 * string to the R.layout id, through InnerLayoutIdLookup. The View[] overload serves only the two
 * layouts whose bindings take a view array, convertBrIdToString names the single binding variable
 * id 0, and collectDependencies returns the library's base adapters mapper as the one dependency.
 */
package com.evtalix.translator;

import app.ui2.MessageFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.VtdzoBinding;
import databinding.WamstBinding;
import databinding.JumkrBinding;
import databinding.DhbbcBinding;
import databinding.WltkiBinding;
import databinding.JuwzsBinding;
import databinding.XbjtoBinding;
import databinding.XhorjBinding;
import databinding.KdueyBinding;
import databinding.XiopaBinding;
import databinding.KwirkBinding;
import databinding.XjxogBinding;
import databinding.DiwfBinding;
import databinding.XrjmvBinding;
import databinding.KydzBinding;
import databinding.YawusBinding;
import databinding.BiozlBinding;
import databinding.AauxiBinding;
import databinding.YbhxmBinding;
import databinding.MeuozBinding;
import databinding.MzwamBinding;
import databinding.NkwxwBinding;
import databinding.YpzlmBinding;
import databinding.EbzfwBinding;
import databinding.EkkukBinding;
import databinding.BumvyBinding;
import databinding.EmdwcBinding;
import databinding.NsssmBinding;
import databinding.PahtuBinding;
import databinding.PgcwdBinding;
import databinding.EslbgBinding;
import databinding.BxrzzBinding;
import databinding.PhjhiBinding;
import databinding.PpdcgBinding;
import databinding.EytnhBinding;
import databinding.PqrikBinding;
import databinding.EywvtBinding;
import databinding.PvqroBinding;
import databinding.QbmzmBinding;
import databinding.FajaeBinding;
import databinding.CjpuoBinding;
import databinding.AlahkBinding;
import databinding.QchkvBinding;
import databinding.FawynBinding;
import databinding.QyifmBinding;
import databinding.RindlBinding;
import databinding.FinguBinding;
import databinding.RyfnjBinding;
import databinding.CphmmBinding;
import databinding.SibmnBinding;
import databinding.FqrbpBinding;
import databinding.SkhheBinding;
import databinding.SnvnnBinding;
import databinding.SuehBinding;
import databinding.GbddoBinding;
import databinding.SzsiuBinding;
import databinding.DbvdhBinding;
import databinding.ArpoyBinding;
import databinding.TckvaBinding;
import databinding.GmercBinding;
import databinding.TkfbvBinding;
import databinding.HshfpBinding;
import databinding.TrwpqBinding;
import databinding.DfdhxBinding;
import databinding.UatbfBinding;
import databinding.InaybBinding;
import databinding.VdbyyBinding;
import databinding.VmqyhBinding;
import databinding.IoyttBinding;
import databinding.VoisiBinding;
import databinding.DgnnkBinding;
import databinding.BegmpBinding;

/**
 * Static tables are filled once at class initialisation and read by every method afterwards;
 * instances hold no state of their own, so any number of them behave the same. A new layout needs
 * a LAYOUT_ constant, a layoutCodes entry, a switch case and an InnerLayoutIdLookup entry, all
 * spelled alike, or its lookups come back as 0 or null. Codes up to 50 must have their case in the
 * first switch of getDataBinder, because the second switch is entered only for codes above 50.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 72 without gaps, in alphabetical order of the layout names. 0 is
   * left free because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0
   * as a layout it does not handle.
   */
  private static final int LAYOUT_AAUXI = 1;

  private static final int LAYOUT_ALAHK = 2;

  private static final int LAYOUT_ARPOY = 3;

  private static final int LAYOUT_BEGMP = 4;

  /**
   * Code 5, used in the trace on the first switch below: R.layout.biozl maps here, and the tag
   * "layout/biozl_0" then selects BiozlBinding.
   */
  private static final int LAYOUT_BIOZL = 5;

  private static final int LAYOUT_BUMVY = 6;

  private static final int LAYOUT_BXRZZ = 7;

  private static final int LAYOUT_CJPUO = 8;

  private static final int LAYOUT_CPHMM = 9;

  private static final int LAYOUT_DBVDH = 10;

  private static final int LAYOUT_DFDHX = 11;

  private static final int LAYOUT_DGNNK = 12;

  private static final int LAYOUT_DHBBC = 13;

  private static final int LAYOUT_DIWF = 14;

  private static final int LAYOUT_EBZFW = 15;

  private static final int LAYOUT_EKKUK = 16;

  private static final int LAYOUT_EMDWC = 17;

  private static final int LAYOUT_ESLBG = 18;

  /**
   * Code 19; the eytnh binding is built from a view array in both getDataBinder overloads, unlike
   * most layouts here.
   */
  private static final int LAYOUT_EYTNH = 19;

  private static final int LAYOUT_EYWVT = 20;

  private static final int LAYOUT_FAJAE = 21;

  private static final int LAYOUT_FAWYN = 22;

  private static final int LAYOUT_FINGU = 23;

  private static final int LAYOUT_FQRBP = 24;

  private static final int LAYOUT_GBDDO = 25;

  private static final int LAYOUT_GMERC = 26;

  private static final int LAYOUT_HSHFP = 27;

  private static final int LAYOUT_INAYB = 28;

  private static final int LAYOUT_IOYTT = 29;

  private static final int LAYOUT_JUMKR = 30;

  private static final int LAYOUT_JUWZS = 31;

  private static final int LAYOUT_KDUEY = 32;

  private static final int LAYOUT_KWIRK = 33;

  private static final int LAYOUT_KYDZ = 34;

  private static final int LAYOUT_MEUOZ = 35;

  private static final int LAYOUT_MZWAM = 36;

  private static final int LAYOUT_NKWXW = 37;

  private static final int LAYOUT_NSSSM = 38;

  private static final int LAYOUT_PAHTU = 39;

  private static final int LAYOUT_PGCWD = 40;

  private static final int LAYOUT_PHJHI = 41;

  private static final int LAYOUT_PPDCG = 42;

  private static final int LAYOUT_PQRIK = 43;

  private static final int LAYOUT_PVQRO = 44;

  private static final int LAYOUT_QBMZM = 45;

  private static final int LAYOUT_QCHKV = 46;

  private static final int LAYOUT_QYIFM = 47;

  private static final int LAYOUT_RINDL = 48;

  private static final int LAYOUT_RYFNJ = 49;

  /**
   * Code 50 is the last one the first switch in getDataBinder handles; the check against 50 before
   * the second switch depends on this value.
   */
  private static final int LAYOUT_SIBMN = 50;

  /**
   * Code 51 is the first one handled by the second switch, which is entered only for codes above
   * 50; renumbering a layout across this boundary means moving its case as well.
   */
  private static final int LAYOUT_SKHHE = 51;

  private static final int LAYOUT_SNVNN = 52;

  private static final int LAYOUT_SUEH = 53;

  private static final int LAYOUT_SZSIU = 54;

  private static final int LAYOUT_TCKVA = 55;

  private static final int LAYOUT_TKFBV = 56;

  private static final int LAYOUT_TRWPQ = 57;

  private static final int LAYOUT_UATBF = 58;

  private static final int LAYOUT_VDBYY = 59;

  private static final int LAYOUT_VMQYH = 60;

  private static final int LAYOUT_VOISI = 61;

  private static final int LAYOUT_VTDZO = 62;

  private static final int LAYOUT_WAMST = 63;

  /**
   * Code 64; wltki's binding also takes a View array, and wltki is the second of the two layouts
   * the array overload of getDataBinder accepts.
   */
  private static final int LAYOUT_WLTKI = 64;

  private static final int LAYOUT_XBJTO = 65;

  private static final int LAYOUT_XHORJ = 66;

  private static final int LAYOUT_XIOPA = 67;

  private static final int LAYOUT_XJXOG = 68;

  private static final int LAYOUT_XRJMV = 69;

  private static final int LAYOUT_YAWUS = 70;

  private static final int LAYOUT_YBHXM = 71;

  /**
   * The highest code, 72, equals the number of layouts and the initial capacity given to
   * layoutCodes and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_YPZLM = 72;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The capacity of 72 only
   * presizes the table. The field is public and mutable, so a put made elsewhere would change what
   * getDataBinder dispatches on. Example: layoutCodes.get(R.layout.kydz) gives 34, while an id
   * never put here gives 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(72);

  static {
    // Runs once during class initialisation, before any method can read the table. The order of
    // the puts does not matter; if two keys were ever equal, only the later code would be kept.
    layoutCodes.put(com.evtalix.translator.R.layout.aauxi, LAYOUT_AAUXI);
    layoutCodes.put(com.evtalix.translator.R.layout.alahk, LAYOUT_ALAHK);
    layoutCodes.put(com.evtalix.translator.R.layout.arpoy, LAYOUT_ARPOY);
    layoutCodes.put(com.evtalix.translator.R.layout.begmp, LAYOUT_BEGMP);
    layoutCodes.put(com.evtalix.translator.R.layout.biozl, LAYOUT_BIOZL);
    layoutCodes.put(com.evtalix.translator.R.layout.bumvy, LAYOUT_BUMVY);
    layoutCodes.put(com.evtalix.translator.R.layout.bxrzz, LAYOUT_BXRZZ);
    layoutCodes.put(com.evtalix.translator.R.layout.cjpuo, LAYOUT_CJPUO);
    layoutCodes.put(com.evtalix.translator.R.layout.cphmm, LAYOUT_CPHMM);
    layoutCodes.put(com.evtalix.translator.R.layout.dbvdh, LAYOUT_DBVDH);
    layoutCodes.put(com.evtalix.translator.R.layout.dfdhx, LAYOUT_DFDHX);
    layoutCodes.put(com.evtalix.translator.R.layout.dgnnk, LAYOUT_DGNNK);
    layoutCodes.put(com.evtalix.translator.R.layout.dhbbc, LAYOUT_DHBBC);
    layoutCodes.put(com.evtalix.translator.R.layout.diwf, LAYOUT_DIWF);
    layoutCodes.put(com.evtalix.translator.R.layout.ebzfw, LAYOUT_EBZFW);
    layoutCodes.put(com.evtalix.translator.R.layout.ekkuk, LAYOUT_EKKUK);
    layoutCodes.put(com.evtalix.translator.R.layout.emdwc, LAYOUT_EMDWC);
    layoutCodes.put(com.evtalix.translator.R.layout.eslbg, LAYOUT_ESLBG);
    layoutCodes.put(com.evtalix.translator.R.layout.eytnh, LAYOUT_EYTNH);
    layoutCodes.put(com.evtalix.translator.R.layout.eywvt, LAYOUT_EYWVT);
    layoutCodes.put(com.evtalix.translator.R.layout.fajae, LAYOUT_FAJAE);
    layoutCodes.put(com.evtalix.translator.R.layout.fawyn, LAYOUT_FAWYN);
    layoutCodes.put(com.evtalix.translator.R.layout.fingu, LAYOUT_FINGU);
    layoutCodes.put(com.evtalix.translator.R.layout.fqrbp, LAYOUT_FQRBP);
    layoutCodes.put(com.evtalix.translator.R.layout.gbddo, LAYOUT_GBDDO);
    layoutCodes.put(com.evtalix.translator.R.layout.gmerc, LAYOUT_GMERC);
    layoutCodes.put(com.evtalix.translator.R.layout.hshfp, LAYOUT_HSHFP);
    layoutCodes.put(com.evtalix.translator.R.layout.inayb, LAYOUT_INAYB);
    layoutCodes.put(com.evtalix.translator.R.layout.ioytt, LAYOUT_IOYTT);
    layoutCodes.put(com.evtalix.translator.R.layout.jumkr, LAYOUT_JUMKR);
    layoutCodes.put(com.evtalix.translator.R.layout.juwzs, LAYOUT_JUWZS);
    layoutCodes.put(com.evtalix.translator.R.layout.kduey, LAYOUT_KDUEY);
    layoutCodes.put(com.evtalix.translator.R.layout.kwirk, LAYOUT_KWIRK);
    layoutCodes.put(com.evtalix.translator.R.layout.kydz, LAYOUT_KYDZ);
    layoutCodes.put(com.evtalix.translator.R.layout.meuoz, LAYOUT_MEUOZ);
    layoutCodes.put(com.evtalix.translator.R.layout.mzwam, LAYOUT_MZWAM);
    layoutCodes.put(com.evtalix.translator.R.layout.nkwxw, LAYOUT_NKWXW);
    layoutCodes.put(com.evtalix.translator.R.layout.nsssm, LAYOUT_NSSSM);
    layoutCodes.put(com.evtalix.translator.R.layout.pahtu, LAYOUT_PAHTU);
    layoutCodes.put(com.evtalix.translator.R.layout.pgcwd, LAYOUT_PGCWD);
    layoutCodes.put(com.evtalix.translator.R.layout.phjhi, LAYOUT_PHJHI);
    layoutCodes.put(com.evtalix.translator.R.layout.ppdcg, LAYOUT_PPDCG);
    layoutCodes.put(com.evtalix.translator.R.layout.pqrik, LAYOUT_PQRIK);
    layoutCodes.put(com.evtalix.translator.R.layout.pvqro, LAYOUT_PVQRO);
    layoutCodes.put(com.evtalix.translator.R.layout.qbmzm, LAYOUT_QBMZM);
    layoutCodes.put(com.evtalix.translator.R.layout.qchkv, LAYOUT_QCHKV);
    layoutCodes.put(com.evtalix.translator.R.layout.qyifm, LAYOUT_QYIFM);
    layoutCodes.put(com.evtalix.translator.R.layout.rindl, LAYOUT_RINDL);
    layoutCodes.put(com.evtalix.translator.R.layout.ryfnj, LAYOUT_RYFNJ);
    layoutCodes.put(com.evtalix.translator.R.layout.sibmn, LAYOUT_SIBMN);
    layoutCodes.put(com.evtalix.translator.R.layout.skhhe, LAYOUT_SKHHE);
    layoutCodes.put(com.evtalix.translator.R.layout.snvnn, LAYOUT_SNVNN);
    layoutCodes.put(com.evtalix.translator.R.layout.sueh, LAYOUT_SUEH);
    layoutCodes.put(com.evtalix.translator.R.layout.szsiu, LAYOUT_SZSIU);
    layoutCodes.put(com.evtalix.translator.R.layout.tckva, LAYOUT_TCKVA);
    layoutCodes.put(com.evtalix.translator.R.layout.tkfbv, LAYOUT_TKFBV);
    layoutCodes.put(com.evtalix.translator.R.layout.trwpq, LAYOUT_TRWPQ);
    layoutCodes.put(com.evtalix.translator.R.layout.uatbf, LAYOUT_UATBF);
    layoutCodes.put(com.evtalix.translator.R.layout.vdbyy, LAYOUT_VDBYY);
    layoutCodes.put(com.evtalix.translator.R.layout.vmqyh, LAYOUT_VMQYH);
    layoutCodes.put(com.evtalix.translator.R.layout.voisi, LAYOUT_VOISI);
    layoutCodes.put(com.evtalix.translator.R.layout.vtdzo, LAYOUT_VTDZO);
    layoutCodes.put(com.evtalix.translator.R.layout.wamst, LAYOUT_WAMST);
    layoutCodes.put(com.evtalix.translator.R.layout.wltki, LAYOUT_WLTKI);
    layoutCodes.put(com.evtalix.translator.R.layout.xbjto, LAYOUT_XBJTO);
    layoutCodes.put(com.evtalix.translator.R.layout.xhorj, LAYOUT_XHORJ);
    layoutCodes.put(com.evtalix.translator.R.layout.xiopa, LAYOUT_XIOPA);
    layoutCodes.put(com.evtalix.translator.R.layout.xjxog, LAYOUT_XJXOG);
    layoutCodes.put(com.evtalix.translator.R.layout.xrjmv, LAYOUT_XRJMV);
    layoutCodes.put(com.evtalix.translator.R.layout.yawus, LAYOUT_YAWUS);
    layoutCodes.put(com.evtalix.translator.R.layout.ybhxm, LAYOUT_YBHXM);
    layoutCodes.put(com.evtalix.translator.R.layout.ypzlm, LAYOUT_YPZLM);
  }

  /**
   * Resolves a single root view. With the table as filled here, it returns null only when layoutId
   * is unknown; for any known layout it either returns the binding or throws. For an unknown id
   * the view is never touched, so a null view then yields null rather than a NullPointerException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from layoutCodes comes back as 0, which fails both range checks below and
    // reaches the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Codes 1 to 50 are settled in this block because every case in its switch either returns or
    // throws. Codes 51 to 72 find no case here and leave the switch for the next block.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view has no tag fails
      // here with a RuntimeException, before any layout-specific comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Trace for R.layout.biozl: layoutCodes gives 5, the tag must equal "layout/biozl_0", and a
      // BiozlBinding is built on that view and component. For R.layout.sueh the code is 53, no
      // case matches, and control continues to the second block.
      switch(localizedLayoutId) {
        // Each case builds the binding class named after its layout. For example, aauxi
        // builds AauxiBinding and arpoy builds ArpoyBinding. Keep each case paired with
        // the class its layout generated.
        case  LAYOUT_AAUXI: {
          // The literal stands on the left of equals, so a tag that is not a String fails the
          // comparison instead of throwing. Only the exact string with the _0 suffix is accepted,
          // the same key InnerLayoutIdLookup stores for this layout.
          if ("layout/aauxi_0".equals(tag)) {
            return new AauxiBinding(view, component);
          }
          // A tag that is present but wrong ends the call with an IllegalArgumentException whose
          // text comes from MessageFormatter.format, given a fixed prefix and the received tag. No
          // other layout is tried as a fallback.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for aauxi is invalid. Received: ", tag));
        }
        case  LAYOUT_ALAHK: {
          if ("layout/alahk_0".equals(tag)) {
            return new AlahkBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for alahk is invalid. Received: ", tag));
        }
        case  LAYOUT_ARPOY: {
          if ("layout/arpoy_0".equals(tag)) {
            return new ArpoyBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for arpoy is invalid. Received: ", tag));
        }
        case  LAYOUT_BEGMP: {
          if ("layout/begmp_0".equals(tag)) {
            return new BegmpBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for begmp is invalid. Received: ", tag));
        }
        case  LAYOUT_BIOZL: {
          if ("layout/biozl_0".equals(tag)) {
            return new BiozlBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for biozl is invalid. Received: ", tag));
        }
        case  LAYOUT_BUMVY: {
          if ("layout/bumvy_0".equals(tag)) {
            return new BumvyBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for bumvy is invalid. Received: ", tag));
        }
        case  LAYOUT_BXRZZ: {
          if ("layout/bxrzz_0".equals(tag)) {
            return new BxrzzBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for bxrzz is invalid. Received: ", tag));
        }
        case  LAYOUT_CJPUO: {
          if ("layout/cjpuo_0".equals(tag)) {
            return new CjpuoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for cjpuo is invalid. Received: ", tag));
        }
        case  LAYOUT_CPHMM: {
          if ("layout/cphmm_0".equals(tag)) {
            return new CphmmBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for cphmm is invalid. Received: ", tag));
        }
        case  LAYOUT_DBVDH: {
          if ("layout/dbvdh_0".equals(tag)) {
            return new DbvdhBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dbvdh is invalid. Received: ", tag));
        }
        case  LAYOUT_DFDHX: {
          if ("layout/dfdhx_0".equals(tag)) {
            return new DfdhxBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dfdhx is invalid. Received: ", tag));
        }
        case  LAYOUT_DGNNK: {
          if ("layout/dgnnk_0".equals(tag)) {
            return new DgnnkBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dgnnk is invalid. Received: ", tag));
        }
        case  LAYOUT_DHBBC: {
          if ("layout/dhbbc_0".equals(tag)) {
            return new DhbbcBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dhbbc is invalid. Received: ", tag));
        }
        case  LAYOUT_DIWF: {
          if ("layout/diwf_0".equals(tag)) {
            return new DiwfBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for diwf is invalid. Received: ", tag));
        }
        case  LAYOUT_EBZFW: {
          if ("layout/ebzfw_0".equals(tag)) {
            return new EbzfwBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ebzfw is invalid. Received: ", tag));
        }
        case  LAYOUT_EKKUK: {
          if ("layout/ekkuk_0".equals(tag)) {
            return new EkkukBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ekkuk is invalid. Received: ", tag));
        }
        case  LAYOUT_EMDWC: {
          if ("layout/emdwc_0".equals(tag)) {
            return new EmdwcBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for emdwc is invalid. Received: ", tag));
        }
        case  LAYOUT_ESLBG: {
          if ("layout/eslbg_0".equals(tag)) {
            return new EslbgBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for eslbg is invalid. Received: ", tag));
        }
        // Unlike its neighbours, eytnh is built from the component and a one-element array holding
        // the view, the same constructor shape the array overload passes its views to.
        case  LAYOUT_EYTNH: {
          if ("layout/eytnh_0".equals(tag)) {
            return new EytnhBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for eytnh is invalid. Received: ", tag));
        }
        case  LAYOUT_EYWVT: {
          if ("layout/eywvt_0".equals(tag)) {
            return new EywvtBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for eywvt is invalid. Received: ", tag));
        }
        case  LAYOUT_FAJAE: {
          if ("layout/fajae_0".equals(tag)) {
            return new FajaeBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fajae is invalid. Received: ", tag));
        }
        case  LAYOUT_FAWYN: {
          if ("layout/fawyn_0".equals(tag)) {
            return new FawynBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fawyn is invalid. Received: ", tag));
        }
        case  LAYOUT_FINGU: {
          if ("layout/fingu_0".equals(tag)) {
            return new FinguBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fingu is invalid. Received: ", tag));
        }
        case  LAYOUT_FQRBP: {
          if ("layout/fqrbp_0".equals(tag)) {
            return new FqrbpBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fqrbp is invalid. Received: ", tag));
        }
        case  LAYOUT_GBDDO: {
          if ("layout/gbddo_0".equals(tag)) {
            return new GbddoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gbddo is invalid. Received: ", tag));
        }
        case  LAYOUT_GMERC: {
          if ("layout/gmerc_0".equals(tag)) {
            return new GmercBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gmerc is invalid. Received: ", tag));
        }
        case  LAYOUT_HSHFP: {
          if ("layout/hshfp_0".equals(tag)) {
            return new HshfpBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for hshfp is invalid. Received: ", tag));
        }
        case  LAYOUT_INAYB: {
          if ("layout/inayb_0".equals(tag)) {
            return new InaybBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for inayb is invalid. Received: ", tag));
        }
        case  LAYOUT_IOYTT: {
          if ("layout/ioytt_0".equals(tag)) {
            return new IoyttBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ioytt is invalid. Received: ", tag));
        }
        case  LAYOUT_JUMKR: {
          if ("layout/jumkr_0".equals(tag)) {
            return new JumkrBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for jumkr is invalid. Received: ", tag));
        }
        case  LAYOUT_JUWZS: {
          if ("layout/juwzs_0".equals(tag)) {
            return new JuwzsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for juwzs is invalid. Received: ", tag));
        }
        case  LAYOUT_KDUEY: {
          if ("layout/kduey_0".equals(tag)) {
            return new KdueyBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for kduey is invalid. Received: ", tag));
        }
        case  LAYOUT_KWIRK: {
          if ("layout/kwirk_0".equals(tag)) {
            return new KwirkBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for kwirk is invalid. Received: ", tag));
        }
        case  LAYOUT_KYDZ: {
          if ("layout/kydz_0".equals(tag)) {
            return new KydzBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for kydz is invalid. Received: ", tag));
        }
        case  LAYOUT_MEUOZ: {
          if ("layout/meuoz_0".equals(tag)) {
            return new MeuozBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for meuoz is invalid. Received: ", tag));
        }
        case  LAYOUT_MZWAM: {
          if ("layout/mzwam_0".equals(tag)) {
            return new MzwamBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for mzwam is invalid. Received: ", tag));
        }
        case  LAYOUT_NKWXW: {
          if ("layout/nkwxw_0".equals(tag)) {
            return new NkwxwBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for nkwxw is invalid. Received: ", tag));
        }
        case  LAYOUT_NSSSM: {
          if ("layout/nsssm_0".equals(tag)) {
            return new NsssmBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for nsssm is invalid. Received: ", tag));
        }
        case  LAYOUT_PAHTU: {
          if ("layout/pahtu_0".equals(tag)) {
            return new PahtuBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for pahtu is invalid. Received: ", tag));
        }
        case  LAYOUT_PGCWD: {
          if ("layout/pgcwd_0".equals(tag)) {
            return new PgcwdBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for pgcwd is invalid. Received: ", tag));
        }
        case  LAYOUT_PHJHI: {
          if ("layout/phjhi_0".equals(tag)) {
            return new PhjhiBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for phjhi is invalid. Received: ", tag));
        }
        case  LAYOUT_PPDCG: {
          if ("layout/ppdcg_0".equals(tag)) {
            return new PpdcgBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ppdcg is invalid. Received: ", tag));
        }
        case  LAYOUT_PQRIK: {
          if ("layout/pqrik_0".equals(tag)) {
            return new PqrikBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for pqrik is invalid. Received: ", tag));
        }
        case  LAYOUT_PVQRO: {
          if ("layout/pvqro_0".equals(tag)) {
            return new PvqroBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for pvqro is invalid. Received: ", tag));
        }
        case  LAYOUT_QBMZM: {
          if ("layout/qbmzm_0".equals(tag)) {
            return new QbmzmBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for qbmzm is invalid. Received: ", tag));
        }
        case  LAYOUT_QCHKV: {
          if ("layout/qchkv_0".equals(tag)) {
            return new QchkvBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for qchkv is invalid. Received: ", tag));
        }
        case  LAYOUT_QYIFM: {
          if ("layout/qyifm_0".equals(tag)) {
            return new QyifmBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for qyifm is invalid. Received: ", tag));
        }
        case  LAYOUT_RINDL: {
          if ("layout/rindl_0".equals(tag)) {
            return new RindlBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for rindl is invalid. Received: ", tag));
        }
        case  LAYOUT_RYFNJ: {
          if ("layout/ryfnj_0".equals(tag)) {
            return new RyfnjBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ryfnj is invalid. Received: ", tag));
        }
        // Last case of the first switch; any code above 50 passes this switch without a match.
        case  LAYOUT_SIBMN: {
          if ("layout/sibmn_0".equals(tag)) {
            return new SibmnBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for sibmn is invalid. Received: ", tag));
        }
      }
    }
    // Reached for codes 51 to 72 after they pass through the first block unmatched. With the table
    // as filled here, codes 1 to 50 never get this far because they have already returned or
    // thrown above.
    if(localizedLayoutId > 50) {
      // The earlier tag variable is scoped to the first if block, so the tag is fetched again
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers codes 51 to 72. Trace for R.layout.ypzlm: code 72, the tag must be
      // "layout/ypzlm_0", and a YpzlmBinding is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_SKHHE: {
          if ("layout/skhhe_0".equals(tag)) {
            return new SkhheBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for skhhe is invalid. Received: ", tag));
        }
        case  LAYOUT_SNVNN: {
          if ("layout/snvnn_0".equals(tag)) {
            return new SnvnnBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for snvnn is invalid. Received: ", tag));
        }
        case  LAYOUT_SUEH: {
          if ("layout/sueh_0".equals(tag)) {
            return new SuehBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for sueh is invalid. Received: ", tag));
        }
        case  LAYOUT_SZSIU: {
          if ("layout/szsiu_0".equals(tag)) {
            return new SzsiuBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for szsiu is invalid. Received: ", tag));
        }
        case  LAYOUT_TCKVA: {
          if ("layout/tckva_0".equals(tag)) {
            return new TckvaBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for tckva is invalid. Received: ", tag));
        }
        case  LAYOUT_TKFBV: {
          if ("layout/tkfbv_0".equals(tag)) {
            return new TkfbvBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for tkfbv is invalid. Received: ", tag));
        }
        case  LAYOUT_TRWPQ: {
          if ("layout/trwpq_0".equals(tag)) {
            return new TrwpqBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for trwpq is invalid. Received: ", tag));
        }
        case  LAYOUT_UATBF: {
          if ("layout/uatbf_0".equals(tag)) {
            return new UatbfBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for uatbf is invalid. Received: ", tag));
        }
        case  LAYOUT_VDBYY: {
          if ("layout/vdbyy_0".equals(tag)) {
            return new VdbyyBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for vdbyy is invalid. Received: ", tag));
        }
        case  LAYOUT_VMQYH: {
          if ("layout/vmqyh_0".equals(tag)) {
            return new VmqyhBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for vmqyh is invalid. Received: ", tag));
        }
        case  LAYOUT_VOISI: {
          if ("layout/voisi_0".equals(tag)) {
            return new VoisiBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for voisi is invalid. Received: ", tag));
        }
        case  LAYOUT_VTDZO: {
          if ("layout/vtdzo_0".equals(tag)) {
            return new VtdzoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for vtdzo is invalid. Received: ", tag));
        }
        case  LAYOUT_WAMST: {
          if ("layout/wamst_0".equals(tag)) {
            return new WamstBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for wamst is invalid. Received: ", tag));
        }
        // wltki, like eytnh, wraps the single view in a one-element array for its binding's
        // constructor instead of passing the view directly.
        case  LAYOUT_WLTKI: {
          if ("layout/wltki_0".equals(tag)) {
            return new WltkiBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for wltki is invalid. Received: ", tag));
        }
        case  LAYOUT_XBJTO: {
          if ("layout/xbjto_0".equals(tag)) {
            return new XbjtoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for xbjto is invalid. Received: ", tag));
        }
        case  LAYOUT_XHORJ: {
          if ("layout/xhorj_0".equals(tag)) {
            return new XhorjBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for xhorj is invalid. Received: ", tag));
        }
        case  LAYOUT_XIOPA: {
          if ("layout/xiopa_0".equals(tag)) {
            return new XiopaBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for xiopa is invalid. Received: ", tag));
        }
        case  LAYOUT_XJXOG: {
          if ("layout/xjxog_0".equals(tag)) {
            return new XjxogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for xjxog is invalid. Received: ", tag));
        }
        case  LAYOUT_XRJMV: {
          if ("layout/xrjmv_0".equals(tag)) {
            return new XrjmvBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for xrjmv is invalid. Received: ", tag));
        }
        case  LAYOUT_YAWUS: {
          if ("layout/yawus_0".equals(tag)) {
            return new YawusBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for yawus is invalid. Received: ", tag));
        }
        case  LAYOUT_YBHXM: {
          if ("layout/ybhxm_0".equals(tag)) {
            return new YbhxmBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ybhxm is invalid. Received: ", tag));
        }
        case  LAYOUT_YPZLM: {
          if ("layout/ypzlm_0".equals(tag)) {
            return new YpzlmBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for ypzlm is invalid. Received: ", tag));
        }
      }
    }
    // Reached when layoutCodes has no entry for layoutId, giving code 0. A code above 72 put into
    // the public table from elsewhere would also pass both switches unmatched and end here.
    return null;
  }

  /**
   * Maps a view tag such as "layout/kydz_0" to R.layout.kydz through InnerLayoutIdLookup. The
   * result is 0 both for a null tag and for any string not in the table, such as a tag with a
   * different suffix, so callers read 0 as no known layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings built over several root views. Only eytnh and wltki are accepted, and
   * every other known layout returns null after the tag check. The tag is taken from views[0]
   * alone, so later elements are not inspected by this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before layoutCodes is consulted, which also keeps the
    // views[0] access below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null element at index 0 throws a
      // NullPointerException, and a known layout whose first view is untagged throws a
      // RuntimeException even when it is not one of the two cases below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No split by range is needed, since only codes 19 and 64 have cases. For example,
      // R.layout.biozl gives code 5, passes the tag check, matches nothing and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_EYTNH: {
          if ("layout/eytnh_0".equals(tag)) {
            // The whole array is handed to the binding, not just views[0]; the single-view
            // overload builds the same class from a one-element array.
            return new EytnhBinding(component, views);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for eytnh is invalid. Received: ", tag));
        }
        case  LAYOUT_WLTKI: {
          if ("layout/wltki_0".equals(tag)) {
            return new WltkiBinding(component, views);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for wltki is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup: 0 gives "_all", and any
   * other id gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on each call, holding one new instance of the data binding library's base
   * adapters mapper. The caller owns the list and may change it without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name, read by convertBrIdToString. It holds one entry, put
   * when this nested class is first initialised.
   */
  public static final class InnerBrLookup {
    /**
     * Public and mutable, so an entry put here from elsewhere would become visible through
     * convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only name held here, so it is the one id convertBrIdToString turns into a
      // non-null string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to R.layout id, the inverse of the tag checks in getDataBinder. As a
   * nested class it is initialised on its first use, which comes from getLayoutId, and not
   * together with the outer class.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * A plain HashMap filled once during class initialisation, which the JVM completes before
     * another thread can use the class; after that, this code only reads it. The initial capacity
     * presizes it for the 72 entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key must match, character for character, the literal that a getDataBinder case
      // compares against. A key spelled differently would leave getLayoutId returning 0 for a tag
      // that getDataBinder still accepts, or the reverse.
      sKeys.put("layout/aauxi_0", com.evtalix.translator.R.layout.aauxi);
      sKeys.put("layout/alahk_0", com.evtalix.translator.R.layout.alahk);
      sKeys.put("layout/arpoy_0", com.evtalix.translator.R.layout.arpoy);
      sKeys.put("layout/begmp_0", com.evtalix.translator.R.layout.begmp);
      sKeys.put("layout/biozl_0", com.evtalix.translator.R.layout.biozl);
      sKeys.put("layout/bumvy_0", com.evtalix.translator.R.layout.bumvy);
      sKeys.put("layout/bxrzz_0", com.evtalix.translator.R.layout.bxrzz);
      sKeys.put("layout/cjpuo_0", com.evtalix.translator.R.layout.cjpuo);
      sKeys.put("layout/cphmm_0", com.evtalix.translator.R.layout.cphmm);
      sKeys.put("layout/dbvdh_0", com.evtalix.translator.R.layout.dbvdh);
      sKeys.put("layout/dfdhx_0", com.evtalix.translator.R.layout.dfdhx);
      sKeys.put("layout/dgnnk_0", com.evtalix.translator.R.layout.dgnnk);
      sKeys.put("layout/dhbbc_0", com.evtalix.translator.R.layout.dhbbc);
      sKeys.put("layout/diwf_0", com.evtalix.translator.R.layout.diwf);
      sKeys.put("layout/ebzfw_0", com.evtalix.translator.R.layout.ebzfw);
      sKeys.put("layout/ekkuk_0", com.evtalix.translator.R.layout.ekkuk);
      sKeys.put("layout/emdwc_0", com.evtalix.translator.R.layout.emdwc);
      sKeys.put("layout/eslbg_0", com.evtalix.translator.R.layout.eslbg);
      // eytnh and wltki are listed like the others, so getLayoutId resolves their tags the same
      // way whichever getDataBinder overload then builds them.
      sKeys.put("layout/eytnh_0", com.evtalix.translator.R.layout.eytnh);
      sKeys.put("layout/eywvt_0", com.evtalix.translator.R.layout.eywvt);
      sKeys.put("layout/fajae_0", com.evtalix.translator.R.layout.fajae);
      sKeys.put("layout/fawyn_0", com.evtalix.translator.R.layout.fawyn);
      sKeys.put("layout/fingu_0", com.evtalix.translator.R.layout.fingu);
      sKeys.put("layout/fqrbp_0", com.evtalix.translator.R.layout.fqrbp);
      sKeys.put("layout/gbddo_0", com.evtalix.translator.R.layout.gbddo);
      sKeys.put("layout/gmerc_0", com.evtalix.translator.R.layout.gmerc);
      sKeys.put("layout/hshfp_0", com.evtalix.translator.R.layout.hshfp);
      sKeys.put("layout/inayb_0", com.evtalix.translator.R.layout.inayb);
      sKeys.put("layout/ioytt_0", com.evtalix.translator.R.layout.ioytt);
      sKeys.put("layout/jumkr_0", com.evtalix.translator.R.layout.jumkr);
      sKeys.put("layout/juwzs_0", com.evtalix.translator.R.layout.juwzs);
      sKeys.put("layout/kduey_0", com.evtalix.translator.R.layout.kduey);
      sKeys.put("layout/kwirk_0", com.evtalix.translator.R.layout.kwirk);
      sKeys.put("layout/kydz_0", com.evtalix.translator.R.layout.kydz);
      sKeys.put("layout/meuoz_0", com.evtalix.translator.R.layout.meuoz);
      sKeys.put("layout/mzwam_0", com.evtalix.translator.R.layout.mzwam);
      sKeys.put("layout/nkwxw_0", com.evtalix.translator.R.layout.nkwxw);
      sKeys.put("layout/nsssm_0", com.evtalix.translator.R.layout.nsssm);
      sKeys.put("layout/pahtu_0", com.evtalix.translator.R.layout.pahtu);
      sKeys.put("layout/pgcwd_0", com.evtalix.translator.R.layout.pgcwd);
      sKeys.put("layout/phjhi_0", com.evtalix.translator.R.layout.phjhi);
      sKeys.put("layout/ppdcg_0", com.evtalix.translator.R.layout.ppdcg);
      sKeys.put("layout/pqrik_0", com.evtalix.translator.R.layout.pqrik);
      sKeys.put("layout/pvqro_0", com.evtalix.translator.R.layout.pvqro);
      sKeys.put("layout/qbmzm_0", com.evtalix.translator.R.layout.qbmzm);
      sKeys.put("layout/qchkv_0", com.evtalix.translator.R.layout.qchkv);
      sKeys.put("layout/qyifm_0", com.evtalix.translator.R.layout.qyifm);
      sKeys.put("layout/rindl_0", com.evtalix.translator.R.layout.rindl);
      sKeys.put("layout/ryfnj_0", com.evtalix.translator.R.layout.ryfnj);
      sKeys.put("layout/sibmn_0", com.evtalix.translator.R.layout.sibmn);
      sKeys.put("layout/skhhe_0", com.evtalix.translator.R.layout.skhhe);
      sKeys.put("layout/snvnn_0", com.evtalix.translator.R.layout.snvnn);
      sKeys.put("layout/sueh_0", com.evtalix.translator.R.layout.sueh);
      sKeys.put("layout/szsiu_0", com.evtalix.translator.R.layout.szsiu);
      sKeys.put("layout/tckva_0", com.evtalix.translator.R.layout.tckva);
      sKeys.put("layout/tkfbv_0", com.evtalix.translator.R.layout.tkfbv);
      sKeys.put("layout/trwpq_0", com.evtalix.translator.R.layout.trwpq);
      sKeys.put("layout/uatbf_0", com.evtalix.translator.R.layout.uatbf);
      sKeys.put("layout/vdbyy_0", com.evtalix.translator.R.layout.vdbyy);
      sKeys.put("layout/vmqyh_0", com.evtalix.translator.R.layout.vmqyh);
      sKeys.put("layout/voisi_0", com.evtalix.translator.R.layout.voisi);
      sKeys.put("layout/vtdzo_0", com.evtalix.translator.R.layout.vtdzo);
      sKeys.put("layout/wamst_0", com.evtalix.translator.R.layout.wamst);
      sKeys.put("layout/wltki_0", com.evtalix.translator.R.layout.wltki);
      sKeys.put("layout/xbjto_0", com.evtalix.translator.R.layout.xbjto);
      sKeys.put("layout/xhorj_0", com.evtalix.translator.R.layout.xhorj);
      sKeys.put("layout/xiopa_0", com.evtalix.translator.R.layout.xiopa);
      sKeys.put("layout/xjxog_0", com.evtalix.translator.R.layout.xjxog);
      sKeys.put("layout/xrjmv_0", com.evtalix.translator.R.layout.xrjmv);
      sKeys.put("layout/yawus_0", com.evtalix.translator.R.layout.yawus);
      sKeys.put("layout/ybhxm_0", com.evtalix.translator.R.layout.ybhxm);
      // Last of the 72 entries, one per LAYOUT_ constant. A layout without an entry here cannot be
      // found through getLayoutId, even if getDataBinder handles it.
      sKeys.put("layout/ypzlm_0", com.evtalix.translator.R.layout.ypzlm);
    }
  }
}
