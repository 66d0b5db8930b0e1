package core;

import common.Components;
import common.StringUtil;

public class CacheKeyGenerator implements Components.KeyGenerator {
    public CacheKeyGenerator() {
    }

    @Override
    public int generateKey(String key, String variantKey, boolean isDir) {
        // The @dir suffix keeps directory keys apart from file keys with equal inputs; hashCode of
        // the digest can still collide.
        return isDir ? StringUtil.digest(StringUtil.format("%sp%s@dir", key, variantKey)).hashCode() : StringUtil.digest(StringUtil.format("%sp%s", key, variantKey)).hashCode();
    }

    // The position is not used; the key depends only on the other inputs.
    @Override
    public int regenerateKey(int position, String key, String variantKey, boolean isDir) {
        return this.generateKey(key, variantKey, isDir);
    }
}
