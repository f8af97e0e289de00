/*
 * Holds fixed tables of int values as public static arrays, followed by a long set of small int
 * constants whose values run from 0 to 64. There are no methods, and nothing in the shown code
 * creates an instance or changes a value after class initialization. Readers take an array or a
 * constant straight from its field. Array values fall in two broad bands, one near 1.68e7 and one
 * near 2.13e9. In the mixed arrays traced below, such as styleable_B and styleable_M3, entries
 * ascend, so the smaller band comes first.
 */
package app.res;

/**
 * Marked final, and no constructor is written, so the compiler supplies a public no-argument one.
 * Every member is static, so no instance is ever needed to reach the data. The arrays are built in
 * textual order during static initialization, the first time any array field is read.
 */
public final class StyleableIds {
    /**
     * Holds 29 ascending entries, so valid positions run 0 to 28. The field is final but the
     * elements are not: any code can assign styleable_a[0], and every other reader then sees that
     * change. The field hands out one shared array object, not a copy, so nothing guards its
     * contents.
     */
    public static final int[] styleable_a = {2130968648, 2130968655, 2130968656, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968871, 2130968889, 2130968890, 2130968920, 2130969009, 2130969016, 2130969022, 2130969023, 2130969088, 2130969105, 2130969162, 2130969292, 2130969383, 2130969440, 2130969447, 2130969448, 2130969559, 2130969563, 2130969681, 2130969693};
    /**
     * Holds one entry, so only position 0 is valid. The same value also heads styleable_w1 and
     * styleable_p2. Each initializer builds its own array, so == between any two of these arrays
     * is false, even where some values match.
     */
    public static final int[] styleable_b = {16842931};
    /**
     * Holds a single entry equal to the first value of styleable_g0. A read at any position other
     * than 0 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable_c = {16843071};
    /**
     * An empty array of length 0. A loop bounded by its length runs zero times, and any indexed
     * read throws ArrayIndexOutOfBoundsException. Code that takes an array from this class must
     * use length as the bound rather than assume at least one entry.
     */
    public static final int[] styleable_d = {};
    /**
     * Holds six ascending entries. Its first two values also open styleable_a, but the two arrays
     * part ways at the third entry.
     */
    public static final int[] styleable_e = {2130968648, 2130968655, 2130968782, 2130969009, 2130969563, 2130969693};
    public static final int[] styleable_f = {2130968940, 2130969111};
    /**
     * Eight entries, one from the low band followed by seven from the high band, in ascending
     * order.
     */
    public static final int[] styleable_g = {16842994, 2130968705, 2130968706, 2130969278, 2130969279, 2130969379, 2130969506, 2130969518};
    /**
     * Holds the same six values in the same order as styleable_f5. Arrays.equals on the two
     * returns true, while == returns false. A write into one is therefore never visible through
     * the other.
     */
    public static final int[] styleable_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second value, 16843161, is also the first entry of styleable_j and the only entry of
     * styleable_g5.
     */
    public static final int[] styleable_i = {16842960, 16843161};
    public static final int[] styleable_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Eight ascending entries: three from the low band, then five from the high band.
     */
    public static final int[] styleable_k = {16842964, 16843919, 16844096, 2130968920, 2130968941, 2130969268, 2130969269, 2130969553};
    /**
     * Holds four ascending entries that skip 2130969549. That value appears in styleable_o3
     * instead, so these numbers are not a contiguous run.
     */
    public static final int[] styleable_t = {2130969547, 2130969548, 2130969550, 2130969551};
    public static final int[] styleable_u = {2130969264, 2130969265};
    /**
     * The low-band value comes first, and the three high-band values follow in ascending order.
     */
    public static final int[] styleable_x = {16843033, 2130969538, 2130969679, 2130969680};
    /**
     * The first value, 16843074, reappears as the third entry of styleable_i5, so a value does not
     * belong to just one array.
     */
    public static final int[] styleable_y = {16843074, 2130969675, 2130969676, 2130969677};
    /**
     * Seven entries, all from the low band. The first, 16842804, also heads styleable_A,
     * styleable_h0, styleable_o7, styleable_t7 and styleable_C3.
     */
    public static final int[] styleable_z = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 21 entries, so positions run 0 to 20. Its last four values, 2130968989, 2130968998,
     * 2130969617 and 2130969651, are also the last four of styleable_M5, in the same order.
     */
    public static final int[] styleable_A = {16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968901, 2130968902, 2130968903, 2130968904, 2130968906, 2130968907, 2130968908, 2130968909, 2130968965, 2130968989, 2130968998, 2130969185, 2130969271, 2130969617, 2130969651};
    /**
     * Holds 127 entries, so positions run 0 to 126. It is one of the few arrays long enough for
     * every int constant below, whose largest value is 64. Its entries ascend from 16842839 to
     * 2130969752.
     */
    public static final int[] styleable_B = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968641, 2130968681, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968707, 2130968708, 2130968732, 2130968741, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968803, 2130968804, 2130968810, 2130968836, 2130968886, 2130968887, 2130968888, 2130968894, 2130968896, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130969022, 2130969099, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969417, 2130969418, 2130969419, 2130969439, 2130969441, 2130969454, 2130969456, 2130969457, 2130969458, 2130969484, 2130969485, 2130969486, 2130969487, 2130969530, 2130969531, 2130969583, 2130969628, 2130969630, 2130969631, 2130969632, 2130969634, 2130969635, 2130969636, 2130969637, 2130969645, 2130969646, 2130969695, 2130969696, 2130969697, 2130969698, 2130969728, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752};
    /**
     * Seven ascending high-band entries. The last one, 2130969727, is larger than any value in
     * styleable_a.
     */
    public static final int[] styleable_C = {2130968649, 2130968659, 2130968661, 2130969024, 2130969325, 2130969394, 2130969727};
    /**
     * Nine entries: one from the low band, then eight from the high band in ascending order.
     */
    public static final int[] styleable_K = {16843065, 2130969014, 2130969106, 2130969339, 2130969496, 2130969498, 2130969705, 2130969708, 2130969710};
    /**
     * Eleven entries. Its last three, 2130969410, 2130969412 and 2130969413, also sit together in
     * styleable_N and start styleable_h2.
     */
    public static final int[] styleable_L = {2130968657, 2130968920, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969017, 2130969410, 2130969412, 2130969413};
    public static final int[] styleable_M = {2130969157};
    /**
     * Holds 18 entries. The four values 2130969410, 2130969412, 2130969413 and 2130969416 appear
     * here in the same order as the whole of styleable_h2.
     */
    public static final int[] styleable_N = {16843039, 16843840, 2130968657, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969004, 2130969410, 2130969412, 2130969413, 2130969416, 2130969491, 2130969494};
    public static final int[] styleable_f0 = {2130968627};
    /**
     * Holds 13 entries. Its tail takes 2130968827, 828, 830, 831 and 833 from the run that
     * styleable_w4 holds in full, leaving out 829 and 832.
     */
    public static final int[] styleable_g0 = {16843071, 16843072, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968827, 2130968828, 2130968830, 2130968831, 2130968833};
    /**
     * Opens with seven low-band values and then moves to the high band. It ends with a pair,
     * 2130969647 and 2130969656, that no other array shown here ends with.
     */
    public static final int[] styleable_h0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968735, 2130968736, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968932, 2130969015, 2130969089, 2130969093, 2130969472, 2130969491, 2130969494, 2130969503, 2130969647, 2130969656};
    public static final int[] styleable_X0 = {2130968734, 2130968753, 2130968754, 2130968755, 2130969488, 2130969519, 2130969520};
    public static final int[] styleable_f1 = {2130969107, 2130969109, 2130969110};
    public static final int[] styleable_g1 = {2130968771, 2130968774};
    public static final int[] styleable_j1 = {2130968772, 2130969317, 2130969489};
    /**
     * Twenty ascending high-band entries. The value 2130969681 also appears in styleable_a and
     * styleable_s7.
     */
    public static final int[] styleable_n1 = {2130968786, 2130968787, 2130968834, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968952, 2130969000, 2130969330, 2130969479, 2130969481, 2130969554, 2130969681, 2130969683, 2130969684, 2130969694};
    public static final int[] styleable_o1 = {2130969194, 2130969195};
    public static final int[] styleable_p1 = {16843173, 16843551, 2130968628};
    public static final int[] styleable_q1 = {16843015, 2130968703, 2130968709, 2130968710};
    /**
     * Holds 123 entries. The long middle stretch covers every value from 2130969196 to 2130969241,
     * and styleable_s1 shares that same stretch.
     */
    public static final int[] styleable_r1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632, 2130968663, 2130968664, 2130968665, 2130968731, 2130968816, 2130968817, 2130968900, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969257, 2130969267, 2130969373, 2130969374, 2130969425, 2130969432, 2130969437, 2130969449, 2130969450, 2130969451, 2130969713, 2130969715, 2130969717, 2130969734};
    /**
     * Shares the 2130969196 to 2130969241 stretch with styleable_r1, but adds low-band values such
     * as 16842965 to 16842969 that styleable_r1 lacks.
     */
    public static final int[] styleable_s1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968663, 2130968664, 2130968665, 2130968731, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968813, 2130968816, 2130968817, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969187, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969257, 2130969262, 2130969267};
    public static final int[] styleable_t1 = {2130968819, 2130969436};
    /**
     * Follows the same stretch as styleable_r1 but leaves out 2130969214 and 2130969237. Code that
     * walks these arrays side by side cannot assume a value sits at the same position in each.
     */
    public static final int[] styleable_u1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632, 2130968663, 2130968664, 2130968665, 2130968731, 2130968812, 2130968816, 2130968817, 2130968885, 2130968900, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969257, 2130969267, 2130969373, 2130969374, 2130969425, 2130969432, 2130969437, 2130969451, 2130969715, 2130969717};
    public static final int[] styleable_v1 = {2130969181, 2130969552};
    /**
     * The first entry, 16842931, matches the single entry of styleable_b. The remaining six
     * entries are all from the high band.
     */
    public static final int[] styleable_w1 = {16842931, 2130969191, 2130969192, 2130969193, 2130969242, 2130969255, 2130969256};
    public static final int[] styleable_x1 = {2130968639, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968872, 2130968873, 2130968874, 2130969337};
    public static final int[] styleable_y1 = {2130968637, 2130968638, 2130968662, 2130968789, 2130968905, 2130969003, 2130969529, 2130969663};
    public static final int[] styleable_z1 = {2130968785, 2130968920, 2130968950, 2130969015, 2130969503, 2130969507};
    public static final int[] styleable_A1 = {2130968666, 2130968667};
    /**
     * Holds 24 entries, and the pair 2130969491, 2130969494 sits next to each other inside it,
     * just as it does in styleable_v3.
     */
    public static final int[] styleable_D1 = {16842766, 2130968657, 2130968658, 2130968680, 2130968920, 2130968932, 2130968958, 2130968959, 2130969015, 2130969025, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969328, 2130969446, 2130969472, 2130969491, 2130969494, 2130969503, 2130969724};
    /**
     * A one-entry array whose value is also the first entry of styleable_A1. The two are still
     * separate objects.
     */
    public static final int[] styleable_T1 = {2130968666};
    public static final int[] styleable_V1 = {2130969171, 2130969272};
    /**
     * Seven consecutive values, from 2130968990 to 2130968996.
     */
    public static final int[] styleable_Y1 = {2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996};
    /**
     * Five low-band values, then five high-band values.
     */
    public static final int[] styleable_Z1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968988, 2130968997, 2130968998, 2130968999, 2130969722};
    public static final int[] styleable_a2 = {16843017, 16843264, 2130969001};
    /**
     * Twelve ascending entries, all from the low band.
     */
    public static final int[] styleable_e2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable_f2 = {16843173, 16844052};
    /**
     * Fourteen ascending high-band entries, starting at 2130968630.
     */
    public static final int[] styleable_g2 = {2130968630, 2130968677, 2130968697, 2130968835, 2130968862, 2130969100, 2130969101, 2130969102, 2130969103, 2130969408, 2130969475, 2130969476, 2130969477, 2130969736};
    /**
     * Four entries that also appear, in the same order, inside styleable_N. The last three of
     * styleable_L match its first three.
     */
    public static final int[] styleable_h2 = {2130969410, 2130969412, 2130969413, 2130969416};
    /**
     * Holds 19 entries, opening with the run 16843551 to 16843560.
     */
    public static final int[] styleable_i2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968864, 2130969002, 2130969373, 2130969375, 2130969713, 2130969715, 2130969717};
    /**
     * Shares its first 16 entries with styleable_l2. It ends with 2130969738 to 2130969742, while
     * styleable_l2 ends with 2130969737 to 2130969741, so the two arrays differ only at their
     * tails.
     */
    public static final int[] styleable_j2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968864, 2130969002, 2130969373, 2130969375, 2130969715, 2130969717, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742};
    public static final int[] styleable_k2 = {2130968864, 2130968900, 2130969002, 2130969179, 2130969375, 2130969425, 2130969427, 2130969428, 2130969429, 2130969430, 2130969523, 2130969715};
    public static final int[] styleable_l2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968864, 2130969002, 2130969373, 2130969375, 2130969715, 2130969717, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741};
    /**
     * Thirteen ascending high-band entries, with none from the low band.
     */
    public static final int[] styleable_m2 = {2130969002, 2130969375, 2130969376, 2130969377, 2130969396, 2130969398, 2130969399, 2130969719, 2130969720, 2130969721, 2130969730, 2130969731, 2130969732};
    /**
     * Holds 75 entries. Its middle run covers 2130969196 to 2130969241 but leaves out 2130969230,
     * which styleable_r1 and styleable_s1 both include.
     */
    public static final int[] styleable_n2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968663, 2130968664, 2130968665, 2130968731, 2130968816, 2130968817, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969257, 2130969267, 2130969326, 2130969332, 2130969338, 2130969342};
    public static final int[] styleable_o2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968890, 2130968895, 2130969334, 2130969502};
    /**
     * Four low-band entries; the first equals the only entry of styleable_b.
     */
    public static final int[] styleable_p2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable_q2 = {2130969104, 2130969108};
    public static final int[] styleable_r2 = {16843436, 16843437};
    public static final int[] styleable_s2 = {2130968650, 2130968651, 2130968652, 2130968653};
    public static final int[] styleable_t2 = {2130969294, 2130969295, 2130969296, 2130969297, 2130969298};
    public static final int[] styleable_u2 = {16843296};
    /**
     * Holds 21 entries. The pair 2130969491, 2130969494 appears here as well, followed by
     * 2130969555 and 2130969556.
     */
    public static final int[] styleable_w2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968843, 2130968920, 2130969088, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969472, 2130969491, 2130969494, 2130969555, 2130969556};
    public static final int[] styleable_Q2 = {2130968733, 2130969488, 2130969520};
    /**
     * Ten entries. The last three, 2130969753 to 2130969755, are larger than any value in
     * styleable_B.
     */
    public static final int[] styleable_U2 = {16843277, 2130968876, 2130968877, 2130968878, 2130968879, 2130969387, 2130969455, 2130969753, 2130969754, 2130969755};
    public static final int[] styleable_d3 = {16843191, 16843192, 16843193, 16843194, 2130969155, 2130969164, 2130969165, 2130969172, 2130969173, 2130969177};
    /**
     * Twelve entries, including 2130969549, the value that styleable_t skips.
     */
    public static final int[] styleable_o3 = {16843237, 2130968714, 2130968735, 2130968737, 2130968738, 2130968739, 2130969472, 2130969491, 2130969494, 2130969549, 2130969555, 2130969556};
    /**
     * Holds the same two values as styleable_s3. The second value also forms the whole of
     * styleable_j5.
     */
    public static final int[] styleable_p3 = {2130968709, 2130969725};
    /**
     * Equal in content to styleable_p3 but a distinct object, so a write into one does not show in
     * the other.
     */
    public static final int[] styleable_s3 = {2130968709, 2130969725};
    /**
     * This adjacent pair recurs inside styleable_N, styleable_D1, styleable_h0, styleable_w2,
     * styleable_o3, styleable_W3, styleable_w4 and styleable_c6.
     */
    public static final int[] styleable_v3 = {2130969491, 2130969494};
    /**
     * Differs from styleable_C3 only in its first entry: 16843958 here against 16842804 there. The
     * other two entries match.
     */
    public static final int[] styleable_y3 = {16843958, 16844159, 2130969271};
    public static final int[] styleable_C3 = {16842804, 16844159, 2130969271};
    public static final int[] styleable_G3 = {2130968773, 2130969180};
    public static final int[] styleable_H3 = {2130969382, 2130969560, 2130969682};
    /**
     * Six low-band entries. Most of them reappear at the front of styleable_M3.
     */
    public static final int[] styleable_L3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Holds 23 ascending entries. The first 13 come from the low band and the last 10 from the
     * high band.
     */
    public static final int[] styleable_M3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968820, 2130969094, 2130969095, 2130969395, 2130969497, 2130969700};
    public static final int[] styleable_N3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969445, 2130969557};
    public static final int[] styleable_O3 = {2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349};
    public static final int[] styleable_P3 = {2130968631, 2130968632, 2130968900, 2130969372, 2130969374, 2130969425, 2130969449, 2130969450, 2130969451, 2130969715};
    public static final int[] styleable_Q3 = {2130969397, 2130969400};
    public static final int[] styleable_R3 = {2130968635, 2130968863, 2130969187, 2130969350, 2130969373, 2130969504};
    public static final int[] styleable_S3 = {2130968880, 2130969188};
    public static final int[] styleable_T3 = {2130969614, 2130969615, 2130969616};
    public static final int[] styleable_U3 = {2130968657, 2130968920, 2130969154, 2130969159, 2130969160, 2130969163, 2130969175, 2130969176, 2130969177, 2130969184, 2130969335};
    public static final int[] styleable_V3 = {2130969008, 2130969336};
    /**
     * Holds 23 entries. Three low-band values come first, and it ends with the recurring pair
     * 2130969491, 2130969494.
     */
    public static final int[] styleable_W3 = {16842964, 16842973, 16843039, 2130968920, 2130969008, 2130969154, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969174, 2130969177, 2130969335, 2130969491, 2130969494};
    public static final int[] styleable_X3 = {2130968770, 2130969613};
    /**
     * Nineteen ascending high-band entries, including the run 2130969533 to 2130969537.
     */
    public static final int[] styleable_Y3 = {2130968640, 2130968897, 2130968898, 2130968899, 2130969270, 2130969322, 2130969331, 2130969378, 2130969386, 2130969402, 2130969473, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969701, 2130969702, 2130969703};
    public static final int[] styleable_Z3 = {16843126, 16843465, 2130969407};
    public static final int[] styleable_a4 = {2130969546};
    public static final int[] styleable_b4 = {16842972, 16843551, 2130969230, 2130969373, 2130969734};
    public static final int[] styleable_c4 = {2130969317};
    public static final int[] styleable_e4 = {2130969340, 2130969726};
    public static final int[] styleable_f4 = {2130969409, 2130969415};
    /**
     * Three low-band entries followed by nine high-band entries.
     */
    public static final int[] styleable_g4 = {16842948, 16842987, 16842993, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969189, 2130969471, 2130969528, 2130969539};
    public static final int[] styleable_h4 = {2130969113};
    public static final int[] styleable_i4 = {2130968673};
    /**
     * Seventeen entries. The value 16843296 matches the single entry of styleable_u2.
     */
    public static final int[] styleable_k4 = {16842970, 16843039, 16843296, 16843364, 2130968775, 2130968811, 2130968881, 2130969005, 2130969096, 2130969186, 2130969452, 2130969453, 2130969482, 2130969483, 2130969558, 2130969567, 2130969735};
    /**
     * Ten high-band entries running from 2130968838 to 2130968848, with 2130968843 left out. That
     * value appears in styleable_w2.
     */
    public static final int[] styleable_l4 = {2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848};
    /**
     * Holds the full run 2130968827 to 2130968833, of which styleable_g0 takes five values.
     */
    public static final int[] styleable_w4 = {2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130969491, 2130969494, 2130969555, 2130969556};
    /**
     * Twenty-two ascending entries, five from the low band.
     */
    public static final int[] styleable_x4 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969006, 2130969007, 2130969182, 2130969183, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969672, 2130969673, 2130969674, 2130969678, 2130969705, 2130969706, 2130969707, 2130969709};
    public static final int[] styleable_T4 = {2130969525, 2130969526, 2130969527};
    public static final int[] styleable_U4 = {16843039, 2130968613, 2130968633, 2130968654, 2130968657, 2130968658, 2130968920, 2130969323};
    public static final int[] styleable_d5 = {16842930, 16843126, 16843131, 16843362, 2130969440};
    public static final int[] styleable_e5 = {16842960, 2130968818};
    /**
     * Identical in values and order to styleable_h, yet a separate array object.
     */
    public static final int[] styleable_f5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single entry, 16843161, which also appears in styleable_i and styleable_j.
     */
    public static final int[] styleable_g5 = {16843161};
    public static final int[] styleable_h5 = {2130968882};
    public static final int[] styleable_i5 = {16843044, 16843045, 16843074, 2130969505, 2130969532, 2130969581, 2130969582, 2130969584, 2130969669, 2130969670, 2130969671, 2130969704, 2130969711, 2130969712};
    public static final int[] styleable_j5 = {2130969725};
    public static final int[] styleable_k5 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six high-band entries from 2130969585 to 2130969611, leaving out 2130969608.
     */
    public static final int[] styleable_l5 = {2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969609, 2130969610, 2130969611};
    /**
     * Holds 16 entries. It ends with the same four values as styleable_A.
     */
    public static final int[] styleable_M5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968989, 2130968998, 2130969617, 2130969651};
    public static final int[] styleable_a6 = {2130969649};
    /**
     * Holds 65 entries, so positions run 0 to 64. That range matches the span of the int constants
     * below, whose largest value is 64.
     */
    public static final int[] styleable_c6 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968942, 2130969010, 2130969011, 2130969012, 2130969013, 2130969018, 2130969019, 2130969020, 2130969021, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969433, 2130969434, 2130969435, 2130969442, 2130969443, 2130969444, 2130969491, 2130969494, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969564, 2130969565, 2130969566};
    public static final int[] styleable_o7 = {16842804, 2130968930, 2130968931};
    /**
     * Thirty entries. It includes the run 2130968821 to 2130968826 that also appears in
     * styleable_a.
     */
    public static final int[] styleable_s7 = {16842927, 16843072, 2130968704, 2130968783, 2130968784, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130969292, 2130969293, 2130969324, 2130969335, 2130969380, 2130969381, 2130969440, 2130969559, 2130969561, 2130969562, 2130969681, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692};
    public static final int[] styleable_t7 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};
    /**
     * Twelve entries: the run 16843552 to 16843560, then 16843770, 16843840 and 2130969713.
     */
    public static final int[] styleable_B7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969713};
    public static final int[] styleable_C7 = {16842960, 2130968647, 2130968814, 2130968815, 2130968913, 2130969188, 2130969370, 2130969425, 2130969540, 2130969714, 2130969716};
    public static final int[] styleable_D7 = {2130968818, 2130969465, 2130969466, 2130969467, 2130969468};
    public static final int[] styleable_E7 = {16842752, 16842970, 2130969411, 2130969414, 2130969661};
    public static final int[] styleable_F7 = {16842964, 2130968657, 2130968658};
    public static final int[] styleable_G7 = {16842948};
    /**
     * Three low-band entries. It is the last array before the int constants.
     */
    public static final int[] styleable_H7 = {16842960, 16842994, 16842995};
    /**
     * Every field from here on is a static final int set by a literal, which makes it a constant
     * variable. javac copies each value into any class that reads it, and such a read does not
     * trigger initialization of this class. Changing a number here has no effect on classes
     * compiled earlier until they are recompiled. Fields are listed by name, not by value.
     */
    public static final int attr_A0 = 18;
    /**
     * In the run from attr_x2 to attr_N2, the values go 0, 1, 2 and then up by one to 16. attr_O2
     * then jumps to 19 and attr_P2 to 20, so no constant in that run holds 17 or 18.
     */
    public static final int attr_A2 = 3;
    /**
     * Together with attr_z3 (0) and attr_B3 (2), this constant completes the values 0 to 2.
     */
    public static final int attr_A3 = 1;
    /**
     * In the run from attr_y4 to attr_S4, attr_y4 is 0 and attr_z4 is 2, so 1 is missing from that
     * run. attr_A4 through attr_S4 then go from 3 up to 21.
     */
    public static final int attr_A4 = 3;
    /**
     * The run from attr_m5 to attr_L5 covers every value from 0 to 25 without gaps, with attr_A5
     * at 14.
     */
    public static final int attr_A5 = 14;
    /**
     * The run from attr_d6 through attr_n7 goes from 0 up to 64, but attr_f7 is 54 and attr_g7 is
     * 57, so no member holds 55 or 56. attr_b6 is also 0. An array must have at least 65 entries
     * for 64 to be in range: styleable_c6 and styleable_B qualify, while styleable_a, with 29
     * entries, would throw.
     */
    public static final int attr_A6 = 23;
    public static final int attr_A7 = 6;
    public static final int attr_B0 = 19;
    /**
     * Values repeat across these constants; attr_B1, attr_D, attr_O and many others are all 0.
     * Equal values say nothing about which name was meant, and two of them used as case labels in
     * one switch will not compile.
     */
    public static final int attr_B1 = 0;
    public static final int attr_B2 = 4;
    public static final int attr_B3 = 2;
    public static final int attr_B4 = 4;
    public static final int attr_B5 = 15;
    public static final int attr_B6 = 24;
    public static final int attr_C0 = 20;
    public static final int attr_C1 = 1;
    public static final int attr_C2 = 5;
    public static final int attr_C4 = 5;
    public static final int attr_C5 = 16;
    public static final int attr_C6 = 25;
    /**
     * attr_D through attr_J take the values 0 to 6 in order.
     */
    public static final int attr_D = 0;
    public static final int attr_D0 = 21;
    public static final int attr_D2 = 6;
    public static final int attr_D3 = 0;
    public static final int attr_D4 = 6;
    public static final int attr_D5 = 17;
    public static final int attr_D6 = 26;
    public static final int attr_E = 1;
    public static final int attr_E0 = 22;
    /**
     * attr_E1 through attr_N1 take 0 to 9. attr_O1 then jumps to 17, attr_R1 to 22 and attr_S1 to
     * 23, so values cannot be inferred by counting letters.
     */
    public static final int attr_E1 = 0;
    public static final int attr_E2 = 7;
    public static final int attr_E3 = 1;
    public static final int attr_E4 = 7;
    public static final int attr_E5 = 18;
    public static final int attr_E6 = 27;
    public static final int attr_F = 2;
    public static final int attr_F0 = 23;
    public static final int attr_F1 = 1;
    public static final int attr_F2 = 8;
    public static final int attr_F3 = 2;
    public static final int attr_F4 = 8;
    public static final int attr_F5 = 19;
    public static final int attr_F6 = 28;
    public static final int attr_G = 3;
    public static final int attr_G0 = 24;
    public static final int attr_G1 = 2;
    public static final int attr_G2 = 9;
    public static final int attr_G4 = 9;
    public static final int attr_G5 = 20;
    public static final int attr_G6 = 29;
    public static final int attr_H = 4;
    public static final int attr_H0 = 25;
    public static final int attr_H1 = 3;
    public static final int attr_H2 = 10;
    public static final int attr_H4 = 10;
    public static final int attr_H5 = 21;
    public static final int attr_H6 = 30;
    public static final int attr_I = 5;
    public static final int attr_I0 = 26;
    public static final int attr_I1 = 4;
    public static final int attr_I2 = 11;
    public static final int attr_I3 = 0;
    public static final int attr_I4 = 11;
    public static final int attr_I5 = 22;
    public static final int attr_I6 = 31;
    public static final int attr_J = 6;
    public static final int attr_J0 = 27;
    public static final int attr_J1 = 5;
    public static final int attr_J2 = 12;
    public static final int attr_J3 = 1;
    public static final int attr_J4 = 12;
    public static final int attr_J5 = 23;
    public static final int attr_J6 = 32;
    public static final int attr_K0 = 28;
    public static final int attr_K1 = 6;
    public static final int attr_K2 = 13;
    public static final int attr_K3 = 2;
    public static final int attr_K4 = 13;
    public static final int attr_K5 = 24;
    public static final int attr_K6 = 33;
    public static final int attr_L0 = 29;
    public static final int attr_L1 = 7;
    public static final int attr_L2 = 14;
    public static final int attr_L4 = 14;
    public static final int attr_L5 = 25;
    public static final int attr_L6 = 34;
    public static final int attr_M0 = 30;
    public static final int attr_M1 = 8;
    public static final int attr_M2 = 15;
    public static final int attr_M4 = 15;
    public static final int attr_M6 = 35;
    public static final int attr_N0 = 31;
    public static final int attr_N1 = 9;
    public static final int attr_N2 = 16;
    public static final int attr_N4 = 16;
    /**
     * attr_N5 through attr_W5 take 0 to 9. attr_Y5 is 12 and attr_Z5 is 14, so this run is not
     * contiguous.
     */
    public static final int attr_N5 = 0;
    public static final int attr_N6 = 36;
    /**
     * attr_O through attr_Z take 0 to 11, one value per letter.
     */
    public static final int attr_O = 0;
    public static final int attr_O0 = 32;
    public static final int attr_O1 = 17;
    public static final int attr_O2 = 19;
    public static final int attr_O4 = 17;
    public static final int attr_O5 = 1;
    public static final int attr_O6 = 37;
    public static final int attr_P = 1;
    public static final int attr_P0 = 33;
    public static final int attr_P1 = 18;
    public static final int attr_P2 = 20;
    public static final int attr_P4 = 18;
    public static final int attr_P5 = 2;
    public static final int attr_P6 = 38;
    public static final int attr_Q = 2;
    public static final int attr_Q0 = 34;
    public static final int attr_Q1 = 19;
    public static final int attr_Q4 = 19;
    public static final int attr_Q5 = 3;
    public static final int attr_Q6 = 39;
    public static final int attr_R = 3;
    public static final int attr_R0 = 35;
    public static final int attr_R1 = 22;
    /**
     * attr_R2, attr_S2 and attr_T2 are 0, 1 and 2. attr_V2 to attr_Y2 then run 1 to 4, and attr_Z2
     * is 6, skipping 5.
     */
    public static final int attr_R2 = 0;
    public static final int attr_R4 = 20;
    public static final int attr_R5 = 4;
    public static final int attr_R6 = 40;
    public static final int attr_S = 4;
    public static final int attr_S0 = 36;
    public static final int attr_S1 = 23;
    public static final int attr_S2 = 1;
    public static final int attr_S4 = 21;
    public static final int attr_S5 = 5;
    public static final int attr_S6 = 41;
    public static final int attr_T = 5;
    public static final int attr_T0 = 37;
    public static final int attr_T2 = 2;
    public static final int attr_T5 = 6;
    public static final int attr_T6 = 42;
    public static final int attr_U = 6;
    /**
     * attr_T0 is 37 and attr_U0 is 39, so no constant in the run from attr_i0 to attr_W0 holds 38,
     * even though the letters are consecutive.
     */
    public static final int attr_U0 = 39;
    public static final int attr_U1 = 0;
    public static final int attr_U5 = 7;
    public static final int attr_U6 = 43;
    public static final int attr_V = 7;
    public static final int attr_V0 = 40;
    public static final int attr_V2 = 1;
    public static final int attr_V4 = 0;
    public static final int attr_V5 = 8;
    public static final int attr_V6 = 44;
    public static final int attr_W = 8;
    public static final int attr_W0 = 41;
    public static final int attr_W1 = 0;
    public static final int attr_W2 = 2;
    public static final int attr_W4 = 1;
    public static final int attr_W5 = 9;
    public static final int attr_W6 = 45;
    public static final int attr_X = 9;
    public static final int attr_X1 = 1;
    public static final int attr_X2 = 3;
    public static final int attr_X4 = 2;
    public static final int attr_X5 = 10;
    public static final int attr_X6 = 46;
    public static final int attr_Y = 10;
    /**
     * attr_Y0 and attr_Z0 restart at 0 and 1, after the higher values of the earlier run ending at
     * attr_W0.
     */
    public static final int attr_Y0 = 0;
    public static final int attr_Y2 = 4;
    public static final int attr_Y4 = 3;
    public static final int attr_Y5 = 12;
    public static final int attr_Y6 = 47;
    public static final int attr_Z = 11;
    public static final int attr_Z0 = 1;
    public static final int attr_Z2 = 6;
    public static final int attr_Z4 = 4;
    public static final int attr_Z5 = 14;
    public static final int attr_Z6 = 48;
    /**
     * attr_a0 to attr_e0 hold 12 to 16, the same values as attr_u0 to attr_y0. Equal values appear
     * under unrelated names.
     */
    public static final int attr_a0 = 12;
    public static final int attr_a1 = 2;
    /**
     * attr_a3, attr_b3 and attr_c3 are 7, 8 and 9, the same values as attr_l3, attr_m3 and
     * attr_n3.
     */
    public static final int attr_a3 = 7;
    public static final int attr_a5 = 5;
    /**
     * From attr_a7 to attr_f7 the values climb from 49 to 54, continuing from attr_Z6 at 48.
     */
    public static final int attr_a7 = 49;
    public static final int attr_b0 = 13;
    public static final int attr_b1 = 3;
    public static final int attr_b2 = 0;
    public static final int attr_b3 = 8;
    public static final int attr_b5 = 6;
    public static final int attr_b6 = 0;
    public static final int attr_b7 = 50;
    public static final int attr_c0 = 14;
    public static final int attr_c1 = 4;
    public static final int attr_c2 = 1;
    public static final int attr_c3 = 9;
    public static final int attr_c5 = 7;
    public static final int attr_c7 = 51;
    public static final int attr_d0 = 15;
    public static final int attr_d1 = 5;
    public static final int attr_d2 = 2;
    public static final int attr_d4 = 0;
    public static final int attr_d6 = 0;
    public static final int attr_d7 = 52;
    public static final int attr_e0 = 16;
    public static final int attr_e1 = 6;
    /**
     * attr_e3 through attr_n3 take the values 0 to 9 in order.
     */
    public static final int attr_e3 = 0;
    public static final int attr_e6 = 1;
    public static final int attr_e7 = 53;
    public static final int attr_f3 = 1;
    public static final int attr_f6 = 2;
    public static final int attr_f7 = 54;
    public static final int attr_g3 = 2;
    public static final int attr_g6 = 3;
    /**
     * At 57, this follows attr_f7 at 54, which leaves the gap of 55 and 56.
     */
    public static final int attr_g7 = 57;
    public static final int attr_h1 = 0;
    public static final int attr_h3 = 3;
    public static final int attr_h6 = 4;
    public static final int attr_h7 = 58;
    public static final int attr_i0 = 0;
    public static final int attr_i1 = 1;
    public static final int attr_i3 = 4;
    public static final int attr_i6 = 5;
    public static final int attr_i7 = 59;
    public static final int attr_j0 = 1;
    public static final int attr_j3 = 5;
    public static final int attr_j4 = 0;
    public static final int attr_j6 = 6;
    public static final int attr_j7 = 60;
    public static final int attr_k0 = 2;
    public static final int attr_k1 = 0;
    public static final int attr_k3 = 6;
    public static final int attr_k6 = 7;
    public static final int attr_k7 = 61;
    /**
     * attr_l through attr_s take 0 to 7 in order.
     */
    public static final int attr_l = 0;
    public static final int attr_l0 = 3;
    public static final int attr_l1 = 1;
    public static final int attr_l3 = 7;
    public static final int attr_l6 = 8;
    public static final int attr_l7 = 62;
    public static final int attr_m = 1;
    public static final int attr_m0 = 4;
    public static final int attr_m1 = 2;
    public static final int attr_m3 = 8;
    public static final int attr_m4 = 0;
    public static final int attr_m5 = 0;
    public static final int attr_m6 = 9;
    public static final int attr_m7 = 63;
    public static final int attr_n = 2;
    public static final int attr_n0 = 5;
    public static final int attr_n3 = 9;
    public static final int attr_n4 = 1;
    public static final int attr_n5 = 1;
    public static final int attr_n6 = 10;
    public static final int attr_n7 = 64;
    public static final int attr_o = 3;
    public static final int attr_o0 = 6;
    public static final int attr_o4 = 2;
    public static final int attr_o5 = 2;
    public static final int attr_o6 = 11;
    public static final int attr_p = 4;
    public static final int attr_p0 = 7;
    public static final int attr_p4 = 3;
    public static final int attr_p5 = 3;
    public static final int attr_p6 = 12;
    /**
     * attr_p7, attr_q7 and attr_r7 restart at 0, 1 and 2, well below attr_n7 at 64.
     */
    public static final int attr_p7 = 0;
    public static final int attr_q = 5;
    public static final int attr_q0 = 8;
    /**
     * attr_q3 and attr_r3 are 0 and 1, and so are attr_t3 and attr_u3, and attr_w3 and attr_x3.
     */
    public static final int attr_q3 = 0;
    public static final int attr_q4 = 4;
    public static final int attr_q5 = 4;
    public static final int attr_q6 = 13;
    public static final int attr_q7 = 1;
    public static final int attr_r = 6;
    public static final int attr_r0 = 9;
    public static final int attr_r3 = 1;
    public static final int attr_r4 = 5;
    public static final int attr_r5 = 5;
    public static final int attr_r6 = 14;
    public static final int attr_r7 = 2;
    public static final int attr_s = 7;
    public static final int attr_s0 = 10;
    public static final int attr_s4 = 6;
    public static final int attr_s5 = 6;
    public static final int attr_s6 = 15;
    public static final int attr_t0 = 11;
    public static final int attr_t3 = 0;
    public static final int attr_t4 = 7;
    public static final int attr_t5 = 7;
    public static final int attr_t6 = 16;
    public static final int attr_u0 = 12;
    public static final int attr_u3 = 1;
    public static final int attr_u4 = 8;
    public static final int attr_u5 = 8;
    public static final int attr_u6 = 17;
    /**
     * attr_u7 through attr_z7 take 0 to 5, a third run that restarts at 0.
     */
    public static final int attr_u7 = 0;
    /**
     * attr_v and attr_w are 0 and 1, apart from the run from attr_l to attr_s.
     */
    public static final int attr_v = 0;
    public static final int attr_v0 = 13;
    public static final int attr_v2 = 0;
    public static final int attr_v4 = 9;
    public static final int attr_v5 = 9;
    public static final int attr_v6 = 18;
    public static final int attr_v7 = 1;
    public static final int attr_w = 1;
    public static final int attr_w0 = 14;
    public static final int attr_w3 = 0;
    public static final int attr_w5 = 10;
    public static final int attr_w6 = 19;
    public static final int attr_w7 = 2;
    public static final int attr_x0 = 15;
    /**
     * attr_x2 opens the run that reaches 16 at attr_N2.
     */
    public static final int attr_x2 = 0;
    public static final int attr_x3 = 1;
    public static final int attr_x5 = 11;
    public static final int attr_x6 = 20;
    public static final int attr_x7 = 3;
    public static final int attr_y0 = 16;
    public static final int attr_y2 = 1;
    /**
     * attr_y4 is 0 and attr_z4 is 2; the value 1 is missing from this run.
     */
    public static final int attr_y4 = 0;
    public static final int attr_y5 = 12;
    public static final int attr_y6 = 21;
    public static final int attr_y7 = 4;
    public static final int attr_z0 = 17;
    public static final int attr_z2 = 2;
    public static final int attr_z3 = 0;
    public static final int attr_z4 = 2;
    public static final int attr_z5 = 13;
    public static final int attr_z6 = 22;
    /**
     * At 5, this last constant ends the run of attr_u7 to attr_z7. Values here never exceed 64 or
     * fall below 0.
     */
    public static final int attr_z7 = 5;
}
