/*
 * Signal-processing helpers that work in place on arrays the caller supplies: a radix-2 FFT over
 * _complex values, wavelet kernel generators, several convolution variants, peak normalisation and
 * a windowed-sinc FIR designer. The kernel generators fill arrays that the convolution methods
 * then apply, as WaveT does with Wave_Sample_L and NeiJin. Calgene gets the Nyquist frequency from
 * CalSamplefre, which reads the values set by SetSampleNum and SetSampleTime, so those two must be
 * called first. Calgene then passes its coefficients through FFt to get their magnitude spectrum.
 */
package com.fenvotia.parser.zit.pit;

public class CDsp {

    /**
     * Number of samples in the record; together with m_sampletimedouble it fixes the sample
     * interval that CalSamplefre uses.
     */
    public int m_samplenumberUINT;
    /**
     * Total duration of the record in the caller's time unit; frequencies derived from it are in
     * the reciprocal unit.
     */
    public double m_sampletimedouble;
    public double m_sampletimeint;

    public void SetSampleNum(int N){ m_samplenumberUINT = N; }
    public void SetSampleTime(double time){ m_sampletimedouble = time; }

    // In-place radix-2 FFT of cmpx; num is expected to be a power of two.
    public void FFt(int num, _complex[] cmpx) {
        // Both work buffers are fresh objects, so cmpx is read once here and written only by the
        // final copy.
        _complex[] buf1 = new _complex[num];
        _complex[] buf2 = new _complex[num];
        for (int i = 0; i < num; i++) { buf1[i] = new _complex(); buf2[i] = new _complex(); }
        for (int i = 0; i < num; i++) { buf1[i].x = cmpx[i].x; buf1[i].y = cmpx[i].y; }
        // L is log2(num): num=8 gives L=3 passes, where skip runs 4, 2, 1, half stays 4 and npair
        // runs 1, 2, 4.
        int L = (int)(Math.log10(num)/Math.log10(2));
        for (int step=1; step<=L; step++) {
            int skip = (int)Math.pow(2, L-step);
            int half = (int)Math.pow(2, L-1);
            int npair = half / skip;
            for (int bfy=0; bfy<npair; bfy++) {
                int out = bfy*skip;
                int pos = out*2;
                int p = pos + skip;
                // Twiddle angle is about 2π·out/num; the butterfly multiplies the second operand
                // by cos(phase) − i·sin(phase), with cos and sin rounded to float precision.
                double phase = out*6.2831852/num;
                // the two buffers alternate as source and destination on each pass
                if (step % 2 == 0) {
                    for (int i=0; i<skip; i++) {
                        buf1[out+i].x = buf2[pos+i].x + buf2[p+i].x*(float)Math.cos(phase) + buf2[p+i].y*(float)Math.sin(phase);
                        buf1[out+i].y = buf2[pos+i].y - buf2[p+i].x*(float)Math.sin(phase) + buf2[p+i].y*(float)Math.cos(phase);
                        buf1[out+i+half].x = buf2[pos+i].x - buf2[p+i].x*(float)Math.cos(phase) - buf2[p+i].y*(float)Math.sin(phase);
                        buf1[out+i+half].y = buf2[pos+i].y + buf2[p+i].x*(float)Math.sin(phase) - buf2[p+i].y*(float)Math.cos(phase);
                    }
                } else {
                    for (int i=0; i<skip; i++) {
                        buf2[out+i].x = buf1[pos+i].x + buf1[p+i].x*(float)Math.cos(phase) + buf1[p+i].y*(float)Math.sin(phase);
                        buf2[out+i].y = buf1[pos+i].y - buf1[p+i].x*(float)Math.sin(phase) + buf1[p+i].y*(float)Math.cos(phase);
                        buf2[out+i+half].x = buf1[pos+i].x - buf1[p+i].x*(float)Math.cos(phase) - buf1[p+i].y*(float)Math.sin(phase);
                        buf2[out+i+half].y = buf1[pos+i].y + buf1[p+i].x*(float)Math.sin(phase) - buf1[p+i].y*(float)Math.cos(phase);
                    }
                }
            }
        }
        // Odd passes write buf2 and even passes write buf1, so an even L leaves the result in
        // buf1, which is copied across so the final copy always reads buf2. For num=8 the passes
        // write buf2, buf1, buf2 and no copy is needed.
        if (L % 2 == 0) {
            for (int i=0; i<num; i++) { buf2[i].x = buf1[i].x; buf2[i].y = buf1[i].y; }
        }
        for (int i=0; i<num; i++) { cmpx[i].x = buf2[i].x; cmpx[i].y = buf2[i].y; }
    }

    // p0 = 0: complex wavelet built in the frequency domain and transformed (Wr/Wi);
    // p0 = 1: real kernel in Wr only.
    public void Wave_Sample_L(double s, int p0, double delt, int N, double[] Wr, double[] Wi) {
        // Scale is clamped to [0.1, 8].
        if (s <= 0.1) s = 0.1;
        if (s > 8) s = 8.0;
        _complex[] cmpx = new _complex[N];
        for (int k = 0; k < N; k++) cmpx[k] = new _complex();
        int i;
        switch(p0) {
            case 0:
                // x runs from −N/2 to N/2 and x=0 is skipped, while positive x is stored one slot
                // lower, so N+1 positions fill exactly N slots: for N=4, x=−2,−1 land in slots 0,1
                // and x=1,2 in slots 2,3.
                for (i=0; i<=N; i++) {
                    int x = i - N/2;
                    if (x != 0) {
                        double x1 = -x*x*delt*delt*0.5/(s*s);
                        x1 = Math.exp(x1);
                        cmpx[x>0?(i-1):i].x = x1*Math.cos(2*x*delt/s);
                        cmpx[x>0?(i-1):i].y = x1*Math.sin(2*x*delt/s);
                    }
                }
                FFt(N, cmpx);
                for (i=0; i<N; i++) { Wr[i] = cmpx[i].x; Wi[i] = cmpx[i].y; }
                break;
            case 1:
                for (i=0; i<N; i++) {
                    double x = (i-N/2)*(i-N/2)*delt*delt/(s*s);
                    Wr[i] = (1-x)*Math.exp(-x*0.5);
                    // The Mexican-hat value (1−x)e^(−x/2), centred at N/2, is raised to the fifth
                    // power, which keeps its sign and sharpens the peak, and is then scaled by
                    // 1/√s.
                    Wr[i] = Math.sqrt(1.0/s)*Wr[i]*Wr[i]*Wr[i]*Wr[i]*Wr[i];
                }
                break;
        }
    }

    // Full convolution of in with h, the centred part written back into in.
    public void Corfilt(int cnum, double[] in, int hnum, double[] h) {
        // out[k] sums h[j]·in[k−j]; starting the copy at w = hnum/2 lines the middle tap up with
        // each input sample, e.g. hnum=5 gives w=2 and keeps out[2..cnum+1].
        int k, i, j, w = (hnum) / 2;
        double[] out = new double[cnum + hnum - 1];
        for (i = 0; i < cnum + hnum - 1; i++) {
            out[i] = 0;
            for (j = 0; j < hnum; j++) {
                // Input indices outside 0..cnum−1 count as zero.
                double mid = (i >= j && i < cnum + j) ? in[i - j] : 0.0;
                out[i] = h[j] * mid + out[i];
            }
        }
        for (k = w; k < w + cnum; k++) in[k - w] = out[k];
    }

    /**
     * Scales in so its largest absolute value becomes vleft; Num must be at least 1 because in[0]
     * seeds the maximum.
     */
    public void guiyihua(double[] in, int Num, double vleft) {
        double vmax = Math.abs(in[0]);
        for (int i = 1; i < Num; i++) if (vmax < Math.abs(in[i])) vmax = Math.abs(in[i]);
        // The small offset stops an all-zero input from dividing by zero; such input stays zero.
        vmax = vleft / (vmax + 0.000001);
        for (int i = 0; i < Num; i++) in[i] = in[i] * vmax;
    }

    // Centred convolution with the signal mirrored at its edges.
    public void NeiJin(int input_num, double[] input_signal, int convKernel_num, double[] convKernel) {
        int i, j, w = convKernel_num / 2;
        double k;
        double[] yn = new double[input_num + 1];
        for (i = 0; i < input_num; i++) {
            yn[i] = 0;
            // Taps are read at j+w, from 0 to 2w, so an odd convKernel_num uses every tap. Indices
            // past an edge are reflected: near the start i−j ≤ 0 reads j−i, so i=0, j=2 reads
            // input_signal[2]; past the end it reads i+j instead.
            for (j = -w; j <= w; j++) {
                if (i < w) k = (i - j) > 0 ? input_signal[i - j] : input_signal[j - i];
                else k = (i - j) < input_num ? input_signal[i - j] : input_signal[i + j];
                yn[i] = yn[i] + k * convKernel[j + w];
            }
        }
        for (i = 0; i < input_num; i++) input_signal[i] = yn[i];
    }

    /**
     * Fills Wr with a one-sided kernel whose peak is at index 0: p0=0 gives a Gaussian-damped
     * cosine and p0=1 a Mexican hat. Any other p0 leaves Wr unchanged, and s is clamped to [0.1,
     * 58].
     */
    public void NeiJj_Sample_L(double s, int p0, double delt, int N, double[] Wr) {
        if (s < 0.1) s = 0.1;
        if (s > 58) s = 58;
        int i;
        switch (p0) {
            case 0:
                for (i = 0; i < N; i++) {
                    double x = i, rx = -(i) * i * delt * delt * 0.5 / (s * s);
                    Wr[i] = Math.exp(rx) * Math.cos(6 * x * delt / s);
                }
                break;
            case 1:
                for (i = 0; i < N; i++) {
                    double x = i * i * delt * delt / (s * s);
                    Wr[i] = (1 - x) * Math.exp(-x * 0.5);
                }
                break;
        }
    }

    // One-sided correlation: each output sums the kernel against the samples that follow it.
    public void NeiJi(int input_num, double[] input_signal, int convKernel_num, double[] convKernel) {
        int i, j, k;
        double[] yn = new double[input_num + 1];
        for (i = 0; i < input_num; i++) {
            yn[i] = 0;
            for (j = 0; j < convKernel_num; j++) {
                // Samples past the end contribute nothing, so later outputs sum fewer terms;
                // i=input_num−1 uses only convKernel[0].
                k = i + j;
                if ((k < input_num) && (k >= 0))
                    yn[i] = yn[i] + input_signal[k] * convKernel[j];
            }
        }
        for (i = 0; i < input_num; i++) input_signal[i] = yn[i];
    }

    /**
     * Smooths DisPlayWave in place with a 255-tap kernel from Wave_Sample_L mode 1 at scale A and
     * spacing 0.05, applied with NeiJin's edge mirroring.
     */
    public void WaveT(double A, int widthnum, int ChannelLength, double[] DisPlayWave) {
        int i;
        double[] input = new double[ChannelLength];
        double[] Wr = new double[255], Wi = new double[255];
        double delt = 0.05; int num0 = 255;
        double[] output = new double[ChannelLength];
        for (i = 0; i < ChannelLength; i++) { input[i] = output[i] = DisPlayWave[i]; }
        Wave_Sample_L(A, 1, delt, num0, Wr, Wi);
        NeiJin(ChannelLength, output, num0, Wr);
        for (i = 0; i < ChannelLength; i++) DisPlayWave[i] = output[i];
    }

    double CalSamplefre() {
        // Returns half the sampling rate: 1000 samples over 1.0 time units gives 0.001 per sample
        // and a rate of 1000, so this returns 500.
        return 1.0 / (m_sampletimedouble / m_samplenumberUINT) / 2;
    }

    // Hann-windowed sinc filter: gtype 0 low-pass, 1 high-pass, 2 band-pass, 3 band-stop.
    // zie receives the coefficients, mid the magnitude of their spectrum.
    public void Calgene(int gtype, double sfre, double f1, double[] zie, double[] mid, int filternumint) {
        double deltafre = CalSamplefre();
        double[] cha = new double[filternumint];
        double[] ham = new double[filternumint];
        // Cutoffs become radians per sample, with π at the Nyquist frequency; with Nyquist 500 and
        // sfre 100, dzerf ≈ 0.2π. The band types take f1 as the upper edge and sfre as the lower.
        double dzert = f1 * 3.1415926 / deltafre;
        double dzerf = sfre * 3.1415926 / deltafre;
        int i;
        for (i = 0; i < filternumint; i++) {
            int j = i - (filternumint) / 2;
            double x = 0;
            x = 3.1415926;
            x = x * j;
            switch (gtype) {
                case 0:
                    if (x == 0) cha[i] = (dzerf) / (3.1415926);
                    else cha[i] = (Math.sin(dzerf * j)) / (x);
                    break;
                case 1:
                    // High-pass is a unit impulse minus the low-pass, since sin(x)/x with x=πj is
                    // 1 at j=0 and near zero at other integers.
                    if (x == 0) cha[i] = (3.1415926 - dzerf) / 3.1415926;
                    else cha[i] = (Math.sin(x) - Math.sin(dzerf * j)) / (x);
                    break;
                case 2:
                    if (x == 0) cha[i] = (dzert - dzerf) / (3.1415926);
                    else cha[i] = (Math.sin(dzert * j) - Math.sin(dzerf * j)) / (x);
                    break;
                case 3:
                    if (x == 0) cha[i] = (dzerf + 3.1415926 - dzert) / (3.1415926);
                    else cha[i] = (Math.sin(dzerf * j) + Math.sin(x) - Math.sin(dzert * j)) / (x);
                    break;
            }
            // Hann window over the taps, equal to 1 at the centre i=filternumint/2.
            ham[i] = 0.5 - 0.5 * Math.cos(2 * 3.1415926 * i / (filternumint));
            zie[i] = cha[i] * ham[i];
        }
        _complex[] cmpx = new _complex[filternumint];
        for (i = 0; i < filternumint; i++) { cmpx[i] = new _complex(); cmpx[i].x = zie[i]; cmpx[i].y = 0; }
        // filternumint must be a power of two for FFt; mid then holds the magnitude response at
        // filternumint evenly spaced frequencies.
        FFt(filternumint, cmpx);
        for (i = 0; i < filternumint; i++) {
            mid[i] = Math.sqrt(cmpx[i].x * cmpx[i].x + cmpx[i].y * cmpx[i].y);
        }
    }
}
