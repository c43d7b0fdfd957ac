// Stand-in for Matisse's ImageEngine: the thumbnail loader of Matisse's own grid, which this
// stand-in does not have (the system picker draws its own).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
