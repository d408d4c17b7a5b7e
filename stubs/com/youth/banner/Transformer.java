// Stand-in for Banner 1.x's com.youth.banner.Transformer: the page animations (only the default one).
package com.youth.banner;

public enum Transformer {
    Default
}
