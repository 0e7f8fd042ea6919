/*
 * Turns a region code into display text by upper-casing it, looking the result up in a fixed table
 * of string resource ids, and resolving the id found through ResourceStrings.getString2. The table
 * is built once when the class is initialised, and every call reads that same map. Nothing is
 * cached per call, so each lookup goes straight to the map and the resource.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Maps a two-letter region code to the string resource holding its localized name; any code
 * absent from the table falls back to the code as given.
 */
public abstract class RegionNames {

    /**
     * Every key is an upper-case two-letter code and each appears only once, which is why
     * localizedRegionName upper-cases its argument before the lookup. A new entry must use an
     * upper-case key, or no call can ever match it.
     */
    public static final Map<String, Integer> regionNamesByCode = MapsKt.mapOf(new Pair[]{
            new Pair("AL", R.string.settings_region_al),
            new Pair("AK", R.string.settings_region_ak),
            new Pair("AZ", R.string.settings_region_az),
            new Pair("AR", R.string.settings_region_ar),
            new Pair("CA", R.string.settings_region_ca),
            new Pair("CO", R.string.settings_region_co),
            new Pair("CT", R.string.settings_region_ct),
            new Pair("DE", R.string.settings_region_de),
            new Pair("DC", R.string.settings_region_dc),
            new Pair("FL", R.string.settings_region_fl),
            new Pair("GA", R.string.settings_region_ga),
            new Pair("HI", R.string.settings_region_hi),
            new Pair("ID", R.string.settings_region_id),
            new Pair("IL", R.string.settings_region_il),
            new Pair("IN", R.string.settings_region_in),
            new Pair("IA", R.string.settings_region_ia),
            new Pair("KS", R.string.settings_region_ks),
            new Pair("KY", R.string.settings_region_ky),
            new Pair("LA", R.string.settings_region_la),
            new Pair("ME", R.string.settings_region_me),
            new Pair("MD", R.string.settings_region_md),
            new Pair("MA", R.string.settings_region_ma),
            new Pair("MI", R.string.settings_region_mi),
            new Pair("MN", R.string.settings_region_mn),
            new Pair("MS", R.string.settings_region_ms),
            new Pair("MO", R.string.settings_region_mo),
            new Pair("MT", R.string.settings_region_mt),
            new Pair("NE", R.string.settings_region_ne),
            new Pair("NV", R.string.settings_region_nv),
            new Pair("NH", R.string.settings_region_nh),
            new Pair("NJ", R.string.settings_region_nj),
            new Pair("NM", R.string.settings_region_nm),
            new Pair("NY", R.string.settings_region_ny),
            new Pair("NC", R.string.settings_region_nc),
            new Pair("ND", R.string.settings_region_nd),
            new Pair("OH", R.string.settings_region_oh),
            new Pair("OK", R.string.settings_region_ok),
            new Pair("OR", R.string.settings_region_or),
            new Pair("PA", R.string.settings_region_pa),
            new Pair("RI", R.string.settings_region_ri),
            new Pair("SC", R.string.settings_region_sc),
            new Pair("SD", R.string.settings_region_sd),
            new Pair("TN", R.string.settings_region_tn),
            new Pair("TX", R.string.settings_region_tx),
            new Pair("UT", R.string.settings_region_ut),
            new Pair("VT", R.string.settings_region_vt),
            new Pair("VA", R.string.settings_region_va),
            new Pair("WA", R.string.settings_region_wa),
            new Pair("WV", R.string.settings_region_wv),
            new Pair("WI", R.string.settings_region_wi),
            new Pair("WY", R.string.settings_region_wy),
            new Pair("PR", R.string.settings_region_pr),
            new Pair("GU", R.string.settings_region_gu),
            new Pair("VI", R.string.settings_region_vi),
            new Pair("AB", R.string.settings_region_ab),
            new Pair("BC", R.string.settings_region_bc),
            new Pair("MB", R.string.settings_region_mb),
            new Pair("NB", R.string.settings_region_nb),
            new Pair("NL", R.string.settings_region_nl),
            new Pair("NS", R.string.settings_region_ns),
            new Pair("NT", R.string.settings_region_nt),
            new Pair("NU", R.string.settings_region_nu),
            new Pair("ON", R.string.settings_region_on),
            new Pair("PE", R.string.settings_region_pe),
            new Pair("QC", R.string.settings_region_qc),
            new Pair("SK", R.string.settings_region_sk),
            new Pair("YT", R.string.settings_region_yt),
    });

    /**
     * The argument must not be null, because toUpperCase is called on it first. For example, "ny"
     * becomes "NY", which has an entry, so the resource text is returned. "zz" becomes "ZZ", which
     * has none, so "zz" itself comes back.
     */
    public static String localizedRegionName(String region) {
        String upperCase = region.toUpperCase(Locale.ROOT);
        Integer resId = (Integer) regionNamesByCode.get(upperCase);
        // The fallback returns the original argument rather than the upper-cased copy, so an
        // unknown code keeps the casing the caller passed.
        return resId != null ? ResourceStrings.getString(resId.intValue()) : region;
    }
}
