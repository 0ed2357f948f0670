package bradelio.protocol2;

import bradelio.AbstractBradeLio;

/**
 * 只测距离和角度的全站仪
 */
public final class Foif2SdBradeLio extends AbstractBradeLio {
}
