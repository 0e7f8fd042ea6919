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
    public static final Map<String, Integer> regionNamesByCode = MapFactory.mapOf(new Pair2[]{
            new Pair2("AL", R.string.settings_region_al),
            new Pair2("AK", R.string.settings_region_ak),
            new Pair2("AZ", R.string.settings_region_az),
            new Pair2("AR", R.string.settings_region_ar),
            new Pair2("CA", R.string.settings_region_ca),
            new Pair2("CO", R.string.settings_region_co),
            new Pair2("CT", R.string.settings_region_ct),
            new Pair2("DE", R.string.settings_region_de),
            new Pair2("DC", R.string.settings_region_dc),
            new Pair2("FL", R.string.settings_region_fl),
            new Pair2("GA", R.string.settings_region_ga),
            new Pair2("HI", R.string.settings_region_hi),
            new Pair2("ID", R.string.settings_region_id),
            new Pair2("IL", R.string.settings_region_il),
            new Pair2("IN", R.string.settings_region_in),
            new Pair2("IA", R.string.settings_region_ia),
            new Pair2("KS", R.string.settings_region_ks),
            new Pair2("KY", R.string.settings_region_ky),
            new Pair2("LA", R.string.settings_region_la),
            new Pair2("ME", R.string.settings_region_me),
            new Pair2("MD", R.string.settings_region_md),
            new Pair2("MA", R.string.settings_region_ma),
            new Pair2("MI", R.string.settings_region_mi),
            new Pair2("MN", R.string.settings_region_mn),
            new Pair2("MS", R.string.settings_region_ms),
            new Pair2("MO", R.string.settings_region_mo),
            new Pair2("MT", R.string.settings_region_mt),
            new Pair2("NE", R.string.settings_region_ne),
            new Pair2("NV", R.string.settings_region_nv),
            new Pair2("NH", R.string.settings_region_nh),
            new Pair2("NJ", R.string.settings_region_nj),
            new Pair2("NM", R.string.settings_region_nm),
            new Pair2("NY", R.string.settings_region_ny),
            new Pair2("NC", R.string.settings_region_nc),
            new Pair2("ND", R.string.settings_region_nd),
            new Pair2("OH", R.string.settings_region_oh),
            new Pair2("OK", R.string.settings_region_ok),
            new Pair2("OR", R.string.settings_region_or),
            new Pair2("PA", R.string.settings_region_pa),
            new Pair2("RI", R.string.settings_region_ri),
            new Pair2("SC", R.string.settings_region_sc),
            new Pair2("SD", R.string.settings_region_sd),
            new Pair2("TN", R.string.settings_region_tn),
            new Pair2("TX", R.string.settings_region_tx),
            new Pair2("UT", R.string.settings_region_ut),
            new Pair2("VT", R.string.settings_region_vt),
            new Pair2("VA", R.string.settings_region_va),
            new Pair2("WA", R.string.settings_region_wa),
            new Pair2("WV", R.string.settings_region_wv),
            new Pair2("WI", R.string.settings_region_wi),
            new Pair2("WY", R.string.settings_region_wy),
            new Pair2("PR", R.string.settings_region_pr),
            new Pair2("GU", R.string.settings_region_gu),
            new Pair2("VI", R.string.settings_region_vi),
            new Pair2("AB", R.string.settings_region_ab),
            new Pair2("BC", R.string.settings_region_bc),
            new Pair2("MB", R.string.settings_region_mb),
            new Pair2("NB", R.string.settings_region_nb),
            new Pair2("NL", R.string.settings_region_nl),
            new Pair2("NS", R.string.settings_region_ns),
            new Pair2("NT", R.string.settings_region_nt),
            new Pair2("NU", R.string.settings_region_nu),
            new Pair2("ON", R.string.settings_region_on),
            new Pair2("PE", R.string.settings_region_pe),
            new Pair2("QC", R.string.settings_region_qc),
            new Pair2("SK", R.string.settings_region_sk),
            new Pair2("YT", R.string.settings_region_yt),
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
        return resId != null ? ResourceStrings.getString2(resId.intValue()) : region;
    }
}
