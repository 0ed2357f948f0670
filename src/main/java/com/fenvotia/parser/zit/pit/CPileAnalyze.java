/*
 * Rebuilds each recorded wave's result copy from its raw samples and then runs a chain of in-place
 * edits on that copy: DC removal, optional integration, wavelet transform, filtering, smoothing,
 * magnification and linear baseline rotation. Pit drives the loop over waves, and
 * PitAnalyzeOneWave reads the flags and parameters in pZitFile.m_PileInfo to choose which steps
 * run, while the step methods themselves read pInfo. Each step edits pData.arrSignal and then
 * rescales pData.fAmplify by the ratio of GetMaxData values before and after, so their product
 * stays unchanged. Several steps turn fPileTop back into a sample index with
 * fPileTop*1000/fSampleDt, so FindPileTop must have set it (or RestoreOneWave carried it over)
 * before they run.
 */
package com.fenvotia.parser.zit.pit;

import java.util.ArrayList;

public class CPileAnalyze extends CAnalyzeFSB {
    /**
     * Sample interval, set to fSampleDt/1000000 at the start of PitAnalyzeOneWave; the wavelet and
     * filter steps multiply it by the sample count, so before that call it is still the default 0.
     */
    protected double datasampleint;
    protected int datasamplenum;
    protected double datasampletime;
    public int m_nAppFlag;
    public int m_nCurWave;
    public int m_nFreqType;
    /**
     * When 1, the steps recompute fPileTop after changing the signal, and PitAnalyzeOneWave does
     * so once more at the end.
     */
    public int m_nJudgeFlag;
    /**
     * While null, FindPileTop and the wavelet, DC, rotation and magnify steps return without
     * changing the wave.
     */
    public CZitPileInfo pInfo;
    /**
     * Holds the wave count, the raw samples in arrPileData and the processed copies in
     * arrPileResult, indexed alike.
     */
    public CPitFile pZitFile;

    public void Pit() {
        if (this.pZitFile != null) {
            int i;
            for(i = 0; i < this.pZitFile.nWaveNum; ++i) {
                this.RestoreOneWave(i);
                // RestoreOneWave puts a new object into arrPileResult at i, so the entry must be
                // fetched only after it returns.
                this.PitAnalyzeOneWave(this.pZitFile.arrPileResult.get(i));
            }

        }
    }

    /**
     * Returns the orientation CPileData reports only when nAccVelFlag or nIntegFlag is 1;
     * otherwise 0.
     */
    public int GetFirstWaveOrient(CPileData pile) {
        if (this.pInfo.nAccVelFlag == 1 || this.pInfo.nIntegFlag == 1) {
            return (int)pile.GetFirstWaveOrient();
        } else {
            return 0;
        }
    }

    // Returns the index of the first wave peak, -1 if none is found,
    // or 0 when the peak scan runs to the end of the range.
    public short FindFirstWave(ArrayList<Float> arr, float valley, int idxofst, int length) {
        // A stretch ends after 8 counted samples at or above the valley level, and the peak-follow
        // stage stops after 8 samples without a larger magnitude.
        short maxdotcnt = 8;

        // An offset equal to length skips the scan, so the peak-follow stage then starts at index
        // 0.
        if(idxofst > length) {
            return -1;
        }

        int firstidx = 0;
        float maxdata = 0;
        float wavemax = 0;
        float lastmax = 0;
        boolean is_waving = false;
        boolean is_searching = false;
        short continous_dot = 0;
        short stop_dot = 0;
        int idxofst_lastmax = 0;

        while (idxofst < length) {
            float num = (float) arr.get(idxofst);
            if (Math.abs(num) > Math.abs(maxdata)) {
                maxdata = num;
            }
            float _num = Math.abs(num);

            // A first low sample after a stretch freezes its peak (is_searching) while counting
            // goes on; a second consecutive low sample clears the stretch. Reaching the last index
            // this way means no stretch of 8 was found, so -1.
            if (_num < valley) {
                if (!is_searching) {
                    if (is_waving) {
                        is_waving = false;
                        is_searching = true;
                    }
                } else {
                    continous_dot++;
                }
                stop_dot++;
                if (stop_dot >= 2) {
                    wavemax = 0;
                    is_searching = false;
                    is_waving = false;
                    continous_dot = 0;
                }
                if (idxofst < length - 1) {
                    idxofst++;
                } else {
                    return -1;
                }
            }
            else {
                // The peak index is only updated while not searching, so after a single dip the
                // stretch keeps counting toward 8 with its earlier peak.
                if (!is_searching) {
                    if (!is_waving) {
                        wavemax = 0;
                        is_waving = true;
                    }

                    if (_num > wavemax) {
                        wavemax = _num;
                        idxofst_lastmax = (short) idxofst;
                    }
                }

                continous_dot++;

                if (continous_dot >= maxdotcnt) {
                    break;
                }

                stop_dot = 0;
                idxofst++;
            }
        }

        // Example: valley 1, samples 0.2 and 0.5 then values of 3 and more from index 2: the two
        // low samples reset the state, the stretch starts at 2, and the scan breaks at its eighth
        // sample with idxofst_lastmax at the first largest magnitude among them.
        lastmax = (Float) arr.get((idxofst_lastmax));

        float Max;
        if (lastmax < 0 )
            Max = -lastmax;
        else
            Max = lastmax;
        int maxidx = (int) idxofst_lastmax;
        int startofst = (int) idxofst_lastmax;

        float num1 = 0;
        stop_dot = 0;

        // follow the peak while the sign stays the same
        while (startofst < length) {

            num1 = (Float) arr.get((startofst));

            // A sign change from the peak ends the follow and returns the largest same-sign
            // sample; a zero peak never triggers this, because the product is then zero.
            if((num1 * lastmax) < 0) {
                firstidx = maxidx;
                break;
            }

            if(num1 < 0)
                num1 = -num1;

            if(num1 > Max) {
                Max = num1;
                maxidx = (short) startofst;
                stop_dot = 0;
            } 
            else {
                stop_dot += 1;
                if(stop_dot >= maxdotcnt) {
                    firstidx = maxidx;
                    break;
                }
            }
            startofst++;
        }

        // firstidx stays 0 when the loop reaches length without a sign change or 8 non-growing
        // samples.
        return (short)firstidx;
    }

    /**
     * Searches the first half of the saved samples, with a tenth of that half's largest magnitude
     * as the valley level, and stores the found index times fSampleDt/1000 in fPileTop. When
     * nothing is found, or the result is 0, the absolute pInfo.nDelay is used instead. Example:
     * index 200 with fSampleDt 10 gives fPileTop 2.0.
     */
    public void FindPileTop(CPileData pData) {
        float signalmax = 0;
        short nLen = (short)(pData.nSaveLen/(short)2);
        if(pInfo == null){
            return;
        }
        // nSaveLen below 2 gives nLen 0, so fPileTop and fPileBottom stay unchanged.
        if (nLen <= 0) {
            return;
        }
        for(int i = 0; i<nLen; i++){
            if (Math.abs((float) pData.arrSignal.get(i))>signalmax)
            signalmax = Math.abs((float) pData.arrSignal.get(i));
        }
        short nDelay = FindFirstWave(pData.arrSignal, signalmax/10.0f, 0, nLen);
        if (nDelay<=0) 
            pData.fPileTop = (short) Math.abs(pInfo.nDelay);
        else 
            pData.fPileTop = nDelay;
        pData.fPileTop *= pInfo.fSampleDt;
        pData.fPileTop /= 1000;
        pData.fPileBottom = pInfo.CalLenOrTime(pInfo.fPileLen, 1);
    }

    /**
     * Runs WaveT on a double copy of the samples with pInfo.fWaveletScale and type 1, copies the
     * array values back into arrSignal and rescales fAmplify.
     */
    public void ZitWaveletOneWave(CPileData pData) {
        if(this.pInfo == null){
            return ;
        }

        if (pData.nDelFlag < 0)
        return;
        if (pData.nSaveLen <= 0)
        return;
        Object result[] = pData.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();

        this.m_nOrientFlag = (short)this.GetFirstWaveOrient(pData);
        // Writes type 1 into the shared pInfo, so any later reader sees it too.
        this.pInfo.nWaveletType = 1;
        this.datasamplenum = pData.nSaveLen;
        int WAVELEN = pData.nSaveLen;

        this.datasampletime = this.datasampleint * WAVELEN;
        this.SetSampleNum(pData.nSaveLen);
        this.SetSampleTime(this.datasampletime);

        double [] data  = new double[WAVELEN];

        for (int i = 0; i < this.datasamplenum; ++i) {
            data[i] = (double)((float)pData.arrSignal.get(i));
        }

        this.WaveT(this.pInfo.fWaveletScale, this.pInfo.nWaveletType, this.datasamplenum, data);

        int i = 0;

        while(i < this.datasamplenum) {
            pData.arrSignal.set(i, (float) data[i]);
            ++i;
        }

        if (this.m_nJudgeFlag == 1) {
            this.FindPileTop(pData);
        }

        result = pData.GetMaxData(1, curx);
        float num1 = (Float) result[0];

        // Keeps fAmplify times the GetMaxData value unchanged: 2.0 before, 0.5 after and fAmplify
        // 1 give fAmplify 4. Values below 1.0E-4 reset it to 1 instead of dividing by near zero.
        if (num1 < 1.0E-4F) {
            pData.fAmplify = 1.0F;
        } else {
            pData.fAmplify = allmax * pData.fAmplify / num1;
        }
    }

    public void RemoveDcBySeg(ArrayList<Float> data, int size, int seg_start, int seg_end) {
        float avg[] = new float[4];
        float[] aavgWgt = null;
        int seg_size = size - seg_start;
        int step = seg_size / 3;

        // The anchors are the first segment sample, the mean of [seg_start, seg_start+2*step), the
        // mean of [seg_start+step, size) and the last sample. Example: size 90, seg_start 0 gives
        // step 30 and means over 0..59 and 30..89.
        avg[0] = data.get(seg_start);

        // averages of the first two thirds
        for (int i=1; i<3; ++i) {
            int start = seg_start + (i-1)*step;

            int end = seg_start + step*(i+1);
            if (end > size)
                end = size;
            if (i == 2) {
                end = size;
            }

            double sum = 0;
            for (int j=start; j<end; ++j)
                sum += data.get(j);

            avg[i] = (float) (sum/(end-start));
        }

        avg[3] = data.get(size-1);

        // piecewise linear baseline between the averages
        aavgWgt = new float[seg_size];
        // Segment i ramps from avg[i] to avg[i+1]; the last segment runs to size, so samples left
        // over by the integer division into step are covered. With size 90 the ramps cover 0..29,
        // 30..59 and 60..89.
        for (int i=0; i<3; ++i) {
            int start = seg_start + step*i;
            int end = seg_start + step*(i+1);
            if (end > size) {
                end = size;
            }
            if (i == 2) {
                end = size;
            }

            for (int j=start; j<end; ++j) {
                aavgWgt[j - seg_start] = avg[i] + (avg[i + 1] - avg[i]) * (j - start) / (end - start);
            }
        }

        // fade the baseline in before seg_end
        for (int i=seg_start; i<seg_end; ++i) {
            // The weight exp((i-seg_end)/20) is about 0.37 twenty samples before seg_end and near
            // 0 far before it, so early samples get little subtracted. seg_end must not exceed
            // size, since aavgWgt has only size-seg_start entries.
            float fWgt = (float) Math.exp(((i - seg_end)) / 20.0);
            aavgWgt[i-seg_start] *= fWgt;
        }

        for (int i=seg_start; i<size; ++i) {
            data.set(i, data.get(i)-aavgWgt[i-seg_start]);
        }
    }

    /**
     * Subtracts one mean from all size samples: the mean of the first segsize samples when method
     * is 0 and segsize is at least 5, otherwise the mean of the whole wave. Example: method 0 with
     * segsize 4 falls back to the whole wave.
     */
    public void RemoveDc(ArrayList<Float> data, int size, int segsize, int method) {
        int e = segsize;
        if(method != 0 || segsize < 5){
            e = size;
        }

        float avg = 0;
        double sum = 0;

        for (int i = 0; i<e; i++) {
            sum += (float)data.get((int)i);
        }
        avg = (float) (sum / (e));
        for (int j=0; j<size; ++j) {
            data.set(j, data.get(j)-avg);
        }
    }

    public void ZitRemoveOneWaveDc(CPileData pData, int method) {
        if(this.pInfo == null){
            return;
        }

        if (pData.nDelFlag < (short)0){
            return;
        }

        if (pData.nSaveLen <= (short)0) {
            return;
        }

        Object result[] = pData.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();

        int segsize;
        if (this.pInfo != null) {
            // The leading segment is half of |nDelay|, e.g. nDelay -40 gives 20 samples.
            segsize = Math.abs(this.pInfo.nDelay) / 2;
        } else {
            segsize = 10;
        }

        if (method == 2) {
            // fPileTop back to samples: 2.0 with fSampleDt 10 gives 200, so the faded baseline
            // reaches full weight at that index.
            int seg_end = (int)((pData.fPileTop * 1000 / this.pInfo.fSampleDt));
            this.RemoveDcBySeg(pData.arrSignal, pData.nSaveLen, 0, seg_end);
        } else {
            // For nAccVelFlag 1 waves the plain path uses the leading-segment mean whenever
            // segsize is at least 5.
            if (this.pInfo.nAccVelFlag == 1) {
                method = 0;
            } 

            this.RemoveDc(pData.arrSignal, pData.nSaveLen, segsize, method);
        }

        result = pData.GetMaxData(1, curx);
        float num1 = (Float) result[0];

        if (num1 < 1.0E-4F)
            pData.fAmplify = 1.0F;
        else
            pData.fAmplify = allmax * pData.fAmplify / num1;
    }


    /**
     * Cumulative sums with no sample-interval factor, so absolute scale is left to fAmplify. Type
     * 0 sums the samples before i ([1,2,3] gives [0,1,3]), type 1 negates the sum from i to the
     * end ([-6,-5,-3]), and any other type negates the sum of up to 512 samples from i. Every
     * output is summed afresh, so types 0 and 1 cost N squared.
     */
    public void Integrate(ArrayList<Float> Signal_in, float[] Signal_out, int N, short m_nType) {
        switch(m_nType) {
            case 0: {
                for(int i = 0; i < N; i++) {
                    double sum = 0.0;
                    for (int j = 0; j < i; j++)
                    {
                        sum += Signal_in.get(j);
                    }
                    Signal_out[i] = (float) (sum);
                }
                break;
            }

            case 1: {
                for(int i = 0; i < N; i++) {
                    double sum = 0;
                    for(int j = i; j < N; j++) {
                        sum += Signal_in.get(j);
                    }
                    Signal_out[i]= (float) (-sum);
                }
                break;
            }
            default: {
                int timewin = 512;
                for(int i = 0; i < N; i++) {
                    short end = (short)(i+timewin);
                    if(end > N) end = (short)N;
                    double sum = 0.0;
                    for(int j = i; j < end; j++){
                        sum += (double) Signal_in.get(j);
                    }
                    Signal_out[i]=(float) -sum;
                }
            }
        }
    }

    public void ZitIntegOneWave(CPileData pData) {

        if (pData.nDelFlag < 0) {
            return;
        }

        if (pData.nSaveLen <= 0) {
            return;
        }

        Object result[] = pData.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();
        int nLen = pData.nSaveLen;
        // DC removal below rescales pData.fAmplify itself, so the final rescale starts from this
        // saved value instead.
        float fAmplifyIn = pData.fAmplify;

        int NPNT = nLen;
        float[] fVFreqInput = new float[NPNT];

        this.Integrate(pData.arrSignal, fVFreqInput, nLen, (short)0);

        for (int i=0; i<nLen; i++) {
            pData.arrSignal.set(i, fVFreqInput[i]);
        }

        // Runs whatever m_nJudgeFlag is, because the segmented DC removal reads fPileTop to place
        // seg_end.
        this.FindPileTop(pData);
        if (this.pInfo.nRemoveFlag == 1) {
            this.ZitRemoveOneWaveDc(pData, 2);
        }
        if (m_nJudgeFlag == 1)
        this.FindPileTop(pData);

        result = pData.GetMaxData(1, nLen);
        float num1 = (Float) result[0];

        if (num1 < 1.0E-4F)
            pData.fAmplify = 1.0F;
        else
            pData.fAmplify = allmax * fAmplifyIn / num1;
    }

    /**
     * Only types 0 to 3 run; invalid cutoffs leave the wave unchanged. Type 0 needs HighF > 0 and
     * copies it into LowF, type 1 needs LowF > 0, and types 2 and 3 need 0 < LowF < HighF.
     */
    public void ZitFilterOneWave(short filttype, float LowF, float HighF, CPileData pData) {
        if (pData.nDelFlag < 0) {
            return;
        }

        if (pData.nSaveLen <= 0) {
            return;
        }

        if (filttype >= 0 && filttype <= 3) {

            Object result[] = pData.GetMaxData(1, 0);
            float allmax = (Float) result[0];
            int curx = ((Integer) result[1]).intValue();

            switch (filttype) {
                case 0:
                    if (HighF <= 0) {
                        return;
                    }

                    LowF = HighF;
                    break;
                case 1:
                    if (LowF <= 0) {
                        return;
                    }
                    break;
                case 2:
                case 3:
                    if (LowF <= 0 || HighF <= 0 || LowF >= HighF) {
                        return;
                    }
            }

            this.m_nOrientFlag = (short) GetFirstWaveOrient(pData);
            this.datasamplenum = pData.nSaveLen;
            int wavelen = this.datasamplenum;
            // KT sizes the weight arrays while Corfilt is passed 81 directly, so both must change
            // together.
            int KT = 81;

            this.datasampletime = this.datasampleint * this.datasamplenum;
            this.SetSampleNum(pData.nSaveLen);
            this.SetSampleTime(this.datasampletime);

            double[] fWgt  = new double[KT];
            double[] fWgtt = new double[KT];
            double[] data  = new double[wavelen];

            // Calgene fills fWgt from the type and cutoffs; Corfilt then applies those weights to
            // data, whose values are copied back into arrSignal.
            this.Calgene((short) filttype, LowF, HighF, fWgt, fWgtt, KT);

            for (int i = 0; i < this.datasamplenum; ++i) {
                data[i] = (double) ((float)pData.arrSignal.get(i));
            }

            this.Corfilt(this.datasamplenum, data, 81, fWgt);

            int i = 0;

            while(i < this.datasamplenum) {
                pData.arrSignal.set(i, (float) data[i]);
                ++i;
            }

            if (this.m_nJudgeFlag == 1) {
                this.FindPileTop(pData);
            }

            result = pData.GetMaxData(1, curx);
            float num1 = (Float) result[0];
            if (num1 < 1.0E-4F)
                pData.fAmplify = 1;
            else
                pData.fAmplify = pData.fAmplify * allmax / num1;
        }
    }

    /**
     * A moving average of bins samples is written back into arr at i+m, with m=(bins+1)/2, so
     * later windows read values that were already averaged, and the first m samples keep their
     * values. Example: [3,0,0,6] with bins 3 gives m 2; window 0 sets arr[2]=1, then window 1
     * averages 0, 1 and 6 into arr[3]≈2.33. bins must be at least 2 to stay within len.
     */
    public void Smooth(ArrayList<Float> arr, float[] sarr, int len, int bins) {

        int m = (bins + 1) / 2;

        for (int i = 0; i < len - bins + 1; i++) {
            float sum = 0;
            for (int j = 0; j < bins; j++) {
                sum += (float) arr.get(i + j);
            }
                
            arr.set((i+m),sum/bins);
        }

        for (int i = 0; i < len; i++){
                sarr[i] = (float)arr.get(i);
        }
    }

    public void ZitSmoothOneWave(CPileData pData, int m_nSmooth) {
        if (pData.nDelFlag < 0) {
            return;
        }

        if (pData.nSaveLen <= 0) {
            return;
        }

        Object result[] = pData.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();

        int nLen = pData.nSaveLen;
        int NPNT = nLen;

        float[] fInput = new float[NPNT];

        this.Smooth(pData.arrSignal, fInput, nLen, m_nSmooth);
        for (int i=0; i<nLen; i++) {
            pData.arrSignal.set(i, fInput[i]);
        }
        if (this.m_nJudgeFlag == 1) {
            this.FindPileTop(pData);
        }

        result = pData.GetMaxData(1, nLen);
        float num1 = (Float) result[0];

        if (num1 < 1.0E-4F)
            pData.fAmplify = 1.0F;
        else
            pData.fAmplify = pData.fAmplify * allmax / num1;

    }

    public void PitAnalyzeOneWave(CPileData pData) {
        if (this.pZitFile == null)
            return;
        if (pData.nSaveLen <= 0)
            return;
            
        CZitPileInfo PileInfo = pZitFile.m_PileInfo;
        datasampleint  = ((double)PileInfo.fSampleDt/1000000);
        // Forces DC removal on in the shared info for every wave, so the check below always
        // passes.
        PileInfo.nRemoveFlag = 1;
        // nAccVelFlag 1 waves use the segmented removal, which relies on the fPileTop carried over
        // by RestoreOneWave; other waves subtract the whole-wave mean.
        if (pZitFile.m_PileInfo.nRemoveFlag == 1)
            if (pZitFile.m_PileInfo.nAccVelFlag == 1) {
                this.ZitRemoveOneWaveDc(pData, 2);
            }
            else{
                this.ZitRemoveOneWaveDc(pData, 1);
            }

        // Integration is skipped for nAccVelFlag 1 waves even when nIntegFlag is set.
        if (pZitFile.m_PileInfo.nIntegFlag == 1 && pZitFile.m_PileInfo.nAccVelFlag != 1) {
            this.ZitIntegOneWave(pData);
        }

        if (pZitFile.m_PileInfo.fWaveletScale > 0) {
            this.ZitWaveletOneWave(pData);
        }

        if (pZitFile.m_PileInfo.nFilterType >= 0) {
            this.ZitFilterOneWave(pZitFile.m_PileInfo.nFilterType, pZitFile.m_PileInfo.fLowPassF, pZitFile.m_PileInfo.fHighPassF, pData);
        }

        if (pZitFile.m_PileInfo.nSmooth >= 3) {
            this.ZitSmoothOneWave(pData, pZitFile.m_PileInfo.nSmooth);
        }

        // Type 2 always magnifies; types below 2 do so only with a factor above 1.
        if (pZitFile.m_PileInfo.nMagType == 2 || pZitFile.m_PileInfo.nMagType < 2 && pZitFile.m_PileInfo.fMagnify > 1.0F) {
            // A delay beyond 80% of fPileLen is cleared in the shared info, so it stays 0 for
            // later waves as well.
            if (pZitFile.m_PileInfo.fMagDelay > pZitFile.m_PileInfo.fPileLen * 0.8F) {
                pZitFile.m_PileInfo.fMagDelay = 0.0F;
            }
            this.ZitMagOneWave(pData, (short)pZitFile.m_PileInfo.nMagType,
                    pZitFile.m_PileInfo.fMagDelay, pZitFile.m_PileInfo.fMagnify);
        }

        // nRotation is passed on as the percentage that Rotation applies to the largest magnitude.
        if (pZitFile.m_PileInfo.nRotation != 0) {
            this.ZitRotateOneWave(pData, pZitFile.m_PileInfo.nRotation);
        }

        if (this.m_nJudgeFlag == 1) {
            this.FindPileTop(pData);
        }

    }

    /**
     * Takes the earlier of the first largest positive and first most negative samples, then walks
     * forward to the first near-zero sample (below 0.001) or sign change. The returned start is
     * the later of that point and start, or start when none is found, together with the larger
     * extreme magnitude. Example: [0.5,2,1,-1,-3], start 0: the extremes at 1 and 4 give 1, the
     * walk stops at 2, and the result is {2, 3}.
     */
    public Object[] FindRotStart(ArrayList<Float> data, int size, int start, float SlopRates) {

        int idxofst = 0;
        float Max = 0;
        
        int MinIdx = 0;
        float Min = 0;
        
        for(int i=0; i<size; i++){
            if ((float) data.get(i)>Max){
                Max = (float) data.get(i);
                idxofst = i;
            }
            if ((float) data.get(i)<Min){
                Min = (float) data.get(i);
                MinIdx = i;
            }
        }

        // With no negative sample MinIdx stays 0, so the walk starts at 0.
        if (idxofst > MinIdx)
        idxofst = MinIdx;
        float absmax = Math.abs(Max);
        float absmin = Math.abs(Min);
        if (!(absmax > absmin))
            absmax = absmin;
        
        // search the next zero crossing after the first extreme
        while (idxofst < size - 1) {
            if ((Math.abs((float) data.get(idxofst)) < 0.001F) || ((float) data.get(idxofst) > 0.0F && (float) data.get(idxofst + 1) < 0.0F) ||
            ((float) data.get(idxofst) < 0.0F && (float) data.get(idxofst + 1) > 0.0F)) {
                break;
            }
            ++idxofst;
        }

        // no zero crossing found
        if (idxofst >= size - 1) {
            idxofst = start;
        }

        if (idxofst > start) {
            start = idxofst;
        }

        return new Object[]{
            start,   
            absmax
        };
    }

    /**
     * Subtracts a straight line from newstart whose drop grows to just under SlopRate at the end.
     * SlopRate is SlopRates percent of the largest magnitude or, with isend100 non-zero, the sum
     * of samples size-50 to size-2 over 50. Example: SlopRates 10, magnitude 3, newstart 2, size
     * 102 give 0.003 per sample.
     */
    public void Rotation(ArrayList<Float> data, int size, float SlopRates, int start, int isend100) {
        float SlopRate = 0;
        float count_2 = 0;
        float max_2 = 0;
        Object[] result = this.FindRotStart(data, size, start, max_2);
        int newstart = (int) result[0];
        max_2 =(float) result[1];

        SlopRate = SlopRates * max_2 / 100;
        if (isend100 != 0) {
            for (int i = size - 50; i < size - 1; ++i) {
                count_2 += (float) data.get(i);
            }

            SlopRate = count_2 / 50;
        }

        for (int j = newstart; j < size; ++j) {
            data.set(j, data.get(j) - (j - newstart) * (SlopRate / (size - newstart)));
        }
    }

    public void ZitRotateOneWave(CPileData pData, float SlopRates) {
        if(this.pInfo == null){
            return ;
        }

        if (pData.nDelFlag < 0){
            return ;
        }
        if (pData.nSaveLen <= 0) {
            return;
        }

        Object result[] = pData.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();

        // fPileTop converted to samples as the earliest start Rotation may use.
        int nStartPos = (int)((pData.fPileTop * 1000 / this.pInfo.fSampleDt));
        this.Rotation(pData.arrSignal, pData.nSaveLen, SlopRates, nStartPos, 0);

        result = pData.GetMaxData(1, curx);
        float num1 = (Float) result[0];


        if (num1 < 1.0E-4F)
        pData.fAmplify = 1.0F;
        else
        pData.fAmplify = allmax * pData.fAmplify / num1;
    }

    /**
     * Magnify below 1 does nothing. Type 0 scales sample j by
     * exp((j-first)*ln(magnify)/(end-first)), rising from 1 toward magnify; other types scale by
     * 1+(j-first)*magnify/(end-first), rising toward magnify+1. Samples from end onward get the
     * final factor, and those before first are untouched. Example: magnify 4, first 100, end 300:
     * at 200 type 0 gives 2 and linear gives 3, with tails of 4 and 5.
     */
    public void Magnify(int type, int first, int end, float magnify, ArrayList<Float> data, int len) {
        if(magnify < 1)
        return;

        if (type == 0) {
            // exponential gain from first to end
            double gain     = (double) Math.log(magnify);

            gain     = gain/(end-first);
            for (int j = first; j < end; ++j) {
                float movementR = (float) Math.exp((j-first)*gain);

                data.set(j, data.get(j)*movementR);
            }

            for (int j1 = end; j1 < len ; ++j1) {
                data.set(j1, data.get(j1)*magnify);
            }
        } else {
            // linear gain from first to end
            double gain     = magnify/(end-first);
            for (int j5 = first; j5 < end; ++j5) {
                float movementR = (float) ((j5-first)*gain+1);

                data.set(j5, data.get(j5)*movementR);
            }
            for (int j2 = end; j2 < len; ++j2) {
                data.set(j2, data.get(j2)*((magnify+1)));
            }
        } 

    }

    public void ZitMagOneWave(CPileData pData, short type, float MagDelay, float m_fMagnify) {
        if(this.pInfo == null){
            return;
        }

        if (pData.nDelFlag < 0) {
            return;
        }

        if (pData.nSaveLen <= 0){
            return;
        }
        Object result[] = pData.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();

        int nStartPos = (int)((pData.fPileTop * 1000 / this.pInfo.fSampleDt));

        if (nStartPos < 0) {
            nStartPos = 0;
        }

        // MagDelay times 2 over nWaveSpeed, in units of fSampleDt: MagDelay 4, nWaveSpeed 4000 and
        // fSampleDt 10 give 4*2000000/4000/10 = 200 samples after the start.
        int offset2 = (int) ((MagDelay*2000000/(float) pInfo.nWaveSpeed)/
        (float) pInfo.fSampleDt);

        int nMagStart = nStartPos + offset2;

        // fPileBottom in samples counted from the start position, capped at the last sample.
        int nEndPos = (int)(pData.fPileBottom*(float)1000/pInfo.fSampleDt)
        + nStartPos;
        if (nEndPos >= pData.nSaveLen) {
            nEndPos = pData.nSaveLen - 1;
        }

        // If the delay pushes the start past the end, magnification begins at the start position
        // instead.
        if (!(nMagStart <= nEndPos)) {
            nMagStart = nStartPos;
        }

        // Type 2 takes its factor from the start and end sample magnitudes, e.g. 0.8 and 0.2 give
        // 4, and applies it as an exponential ramp; a ratio below 1 leaves the wave unchanged.
        if (type == 2) {
            float xzmag = (float) Math.abs(
            pData.arrSignal.get((nStartPos))/
            pData.arrSignal.get(nEndPos));

            this.Magnify(0, (int)nMagStart, (int)nEndPos, xzmag , pData.arrSignal, pData.nSaveLen);
        } else {
                this.Magnify(type, (int)nMagStart, (int)nEndPos, m_fMagnify, pData.arrSignal, pData.nSaveLen);
        }

        result = pData.GetMaxData(1, curx);
        float num1 = (Float) result[0];

        if (num1 < 1.0E-4F) {
            pData.fAmplify = 1.0F;
        } else {
            pData.fAmplify = allmax * pData.fAmplify / num1;
        }
    }

    /**
     * Replaces the processed entry with a new object built from the raw wave, so each pass starts
     * from the recorded samples; display values, markers and amplification come from the old
     * result.
     */
    public void RestoreOneWave(int nCurWave) {
        CPileData pResult = (CPileData)pZitFile.arrPileResult.get(nCurWave);
        CPileData pData	  = (CPileData)pZitFile.arrPileData.get(nCurWave);

        short nDispNap = pResult.nDispNap;
        float fDispNap = pResult.fDispNap;
        float fPileTop = pResult.fPileTop;
        float fPileBottom = pResult.fPileBottom;
        float fAmplify = pResult.fAmplify;

        Object result[] = pResult.GetMaxData(1, 0);
        float allmax = (Float) result[0];
        int curx = ((Integer) result[1]).intValue();
        short nCursorX = pResult.nCursorX;

        pResult = new CPileData();
        // The new ArrayList gives the result its own list, so the in-place steps never alter
        // arrPileData.
        pResult.arrSignal = new ArrayList<>(pData.arrSignal);
        pResult.nSaveLen = pData.nSaveLen;
        pResult.nDelFlag = pData.nDelFlag;
        pResult.nAmplify = pData.nAmplify;
        pResult.fBase = pData.fBase;
        pResult.nChnGain = pData.nChnGain;
        pResult.fMaxDataPercent = pData.fMaxDataPercent;
        pResult.nFlag = pData.nFlag;
        pZitFile.arrPileResult.set(nCurWave, pResult);
        pResult.nDispNap = (short) nDispNap;
        pResult.fDispNap = fDispNap;
        pResult.fPileTop = fPileTop;
        pResult.fPileBottom = fPileBottom;
        // The vertical offset is reset, unlike the other carried-over display values.
        pResult.m_YMove  = 0;
        pResult.fAmplify = fAmplify;
        pResult.nCursorX = (short) nCursorX;

        // Rescales the carried fAmplify by the old result's GetMaxData value over the raw one, so
        // the displayed scale is kept.
        result = pResult.GetMaxData(1, curx);
        float num1 = (Float) result[0];
        if (num1 < 1.0E-4F)
        pResult.fAmplify = 1.0F;
        else
        pResult.fAmplify = allmax * pResult.fAmplify / num1;
    }

}
