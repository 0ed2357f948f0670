/*
 * Writes one component's rebound test record to a binary file, section by section, in the order
 * writeTofile calls its helpers. Callers set the test angle, pouring side, area list and strength
 * values before writing, and the static angle table is set through setDECTANGLES. The date is the
 * current clock time, and the per-area carbonization depths and rebound values are each written
 * for 40 areas, so every file has the same layout. Numbers are scaled to integers and stored as
 * two-byte values, high byte first.
 */
package com.fenvotia.parser.ht.calc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

public abstract class ComponentDataFile {
	/**
	 * Static, so every instance shares one table, which setDECTANGLES replaces for all of them.
	 * writeTestAngle writes an angle's index in this table, not the angle itself, so the order of
	 * the entries is part of the file format.
	 */
	private static Integer[] DECTANGLES={};//保存角度
	/**
	 * Hex text for the fixed block. writeTofile strips spaces from it before decoding, so grouped
	 * input such as "0A 0B" is accepted.
	 */
	private String fixed="";//固定数据，十六进制字符串
	protected String pouringSide;//浇筑面
	protected String testAngle;//测试角度
	protected String curveRuleName;//曲线名称
	protected ReboundCalcParamCreate reboundCalcParamCreate;
	/**
	 * Must be set before writeTofile, because its size and contents are read there without a null
	 * check. Only the first 40 entries reach the file.
	 */
	protected List<AreaData> areaDatas;//保存构件的测区信息
	/**
	 * 总体强度均值
	 */
	public Float avgStrength;
	/**
	 * 总体强度最小值
	 */
	public Float minStrength;
	/**
	 * 总体强度均方差
	 */
	public Float standardDeviation;
	/**
	 * 构件强度计算值
	 */
	public Float calcStrength ;
	protected boolean isPump=false;
	public ComponentDataFile(){
		
	}
    /**
     * Each helper appends its own section to the same stream, so reordering the calls changes the
     * layout. After the per-area count and the fixed block, the four strength fields are written
     * as value×10 cast to short, high byte first. For example, 25.37 becomes 253 and is written as
     * {0x00, 0xFD}. A null field writes its fallback array instead.
     */
    public void writeTofile(String fileName,File file) throws IOException
    {
    	FileOutputStream out = null;
    	try {  
			
			out = new FileOutputStream(file);
		  //写文件头
			  out.write(new byte[]{});
			  out.write(hexToBytes(""));
			  out.write(hexToBytes("".replaceAll(" ", "")));
			  out.write(hexToBytes("".replaceAll(" ", "")));
		  out.write(new byte[]{});
		  out.write(new byte[]{});
		  out.write(new byte[]{});
		  out.write(hexToBytes("".replaceAll(" ", "")));
		  //写入7个字节的 年月日时分秒
		  writeTestDate(out);
		  //试样的测区总数，1个字节
		  byte areas=(byte)areaDatas.size();
		  // The count is cast to one byte. Up to 127 areas keep their value, and larger lists
		  // wrap. The same byte is written again after the fixed block.
		  out.write(new byte[]{ areas});
		 
		  out.write(new byte[]{});
		  //写入试样浇筑面
		  writePouringSide(out);
		 //写入试样测试角度,一个字节
		  writeTestAngle(out);
		  out.write(new byte[]{});
		  //写入固定数据
		  fixed=fixed.replaceAll(" ", "");
		  // Whitespace is removed before decoding because hexToBytes reads strict two-character
		  // pairs.
		  out.write(hexToBytes(fixed));
		  //写入测区总数
		  out.write(new byte[]{areas});
		  //写入2个字节短的总体强度最小值*10
		  out.write(minStrength==null?new byte[]{}:shortToBytes((short)(minStrength*10),false));
		  //写入2个字节短的总体强度均值*10
		
		  out.write(avgStrength==null?new byte[]{}:shortToBytes((short)(avgStrength*10),false));
		  
		  //写入2个字节短的总体均方差*10
		  out.write(standardDeviation==null?new byte[]{}:shortToBytes((short)(standardDeviation*10),false));
		  //写入2个字节的短的构件强度计算值*10
		  out.write(calcStrength==null?new byte[]{}:shortToBytes((short)(calcStrength*10),false));
		 //写入每个测区的炭化深度
		  writeSrcCarbonizeLens(out,areaDatas);
		
		//写入每个测区的回弹值
		  int downRebS=16;
		  // Sixteen values per area, matching the length of the default filler array in
		  // writeReboundVals.
		  writeReboundVals(out,downRebS);
		  out.write(new byte[]{});
		  out.write(new byte[]{});
		  
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including runtime ones such as a null areaDatas, reaches the caller as
			// an IOException with the cause attached.
			throw new IOException(e);
		}finally{
			if(out!=null){
				try {
					// Runs even after a failed write, and a close error is only printed, so it
					// never replaces the original exception.
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    	
    }

	/**
	 * Stamps the moment of writing rather than any stored test time. The seven bytes are a
	 * two-byte year followed by month, day, hour, minute and second.
	 */
	private void writeTestDate(OutputStream out) throws IOException {
		Date date=new Date();
		  byte[] d=new byte[7];
		  // Date.getYear counts from 1900, so 2024 is stored as 0x07E8, giving {0x07, 0xE8}.
		  byte[] years=shortToBytes((short)(date.getYear()+1900),false);
		  d[0]=years[0];
		  d[1]=years[1];//write year
		  // Date.getMonth is zero-based, so one is added to store January as 1.
		  d[2]=(byte)(date.getMonth()+1);
		  d[3]=(byte)date.getDate();
		  d[4]=(byte)date.getHours();
		  d[5]=(byte)date.getMinutes();
		  d[6]=(byte)date.getSeconds();
		  out.write(d);
	}
    /**
     *写入每个区碳化深度，
     * 每个碳化深度占2个字节byte(高位在前)，写入值为Float 乘以100
     * 每个测区按最多三个炭化深度写
     * 总的测区按40个计算，保持文件结构统一，好解析；
     * 
     * @param out
     * @throws IOException
     */
  private void writeSrcCarbonizeLens(OutputStream out,List<AreaData> areaDatas) throws IOException {
	  //[最多40个测区;每个测区3个炭化深度]
	  for (int i = 0; i < 40; i++) {//测区遍历
		  // Stays null for area indexes beyond the list, so those areas get the filler bytes for
		  // all three slots.
		  List<Float> s =null;
		  if(areaDatas.size()>i){
			  s	=areaDatas.get(i).getSrcCarbonizeLens();
		  }
		  for (int j = 0; j < 3; j++) {//测区里炭化深度遍历
			  // Each depth is ×100 as a short, high byte first. For example, 1.25 becomes 125 and
			  // is written as {0x00, 0x7D}. Slots past the list length get the filler bytes.
			  byte[] sCarbonizeLen=s==null?hexToBytes(""):(s.size()>j? shortToBytes((short) (s.get(j)*100), false):hexToBytes(""));
			  out.write(sCarbonizeLen);
		  }
	  }
  }
/**
 *写入每个测区的回弹值
 *  数据格式如下，每个回弹值占用1个字节byte，范围从0-255；
 * 每个测区按downRebS个回弹值写,若少于这个数,则用0xFF填充
 * 按40个测区来算，缺少的测区全部用0xFF填充，保持文件结构统一，好解析；
 * @out 输出流
 * @downRebS 多少个 回弹值 
 */
private void writeReboundVals(OutputStream out,int downRebS) throws IOException {
	// Always 40 areas of downRebS bytes each, so later sections sit at fixed offsets.
	for (int i = 0; i < 40; i++) {//测区遍历
		// Used only for areas missing from the list. A present area's array replaces it whole, and
		// its short rows are padded by the 255 fallback below.
		Integer[] rebs=new Integer[]{255,255,255,255,255,255,255,255,255,255,255,255,255,255,255,255};
		if(areaDatas.size()>i){
                rebs=areaDatas.get(i).getReboundData();		  
		  }
		for(int j=0;j<downRebS;j++){//遍历每个测区中的回弹值
				// Only the low eight bits are kept. 255 becomes 0xFF, and a value such as 300
				// would be stored as 44.
				byte rebVal=(byte)(rebs.length>j?rebs[j]:255); 
				out.write(new byte[]{rebVal});
		}
  }
	for (int i = 0; i < 69; i++) {
		out.write(new byte[]{});
	}
}
	/**
	 * Decodes each two-character pair as one byte. "1AFF" gives {0x1A, (byte)0xFF}, with 0xFF read
	 * back as -1 in Java. Non-hex characters raise NumberFormatException.
	 */
	public static byte[] hexToBytes(String hexString) {  
		  
        // hexString的长度对2取整，作为bytes的长度  
        int len = hexString.length();  
        byte[] bytes = null;  
        if(len%2==1){//奇数  
        	bytes = new byte[(++len) / 2];  
            hexString=""+hexString;
        }
          else {  
        	  bytes = new byte[len / 2]; 
		}
        int i = 0;  
        for (int j = 0; j < len; j += 2) {  
            bytes[i] = (byte) Integer.parseInt(hexString.substring(j, j + 2), 16);  
            i++;  
        }  
  
        return bytes;  
  
    }
public void writeTestAngle(OutputStream out) throws IOException{
	byte rijiao=-1;
	// testAngle must hold decimal digits. A null or non-numeric value throws
	// NumberFormatException, which writeTofile turns into an IOException.
	Integer testAngles=Integer.parseInt(this.testAngle);
	//根据角度查找所在位置
	for (int i = 0; i < DECTANGLES.length; i++) {
		// equals compares the boxed values. Using == would compare object identity, which is
		// unreliable for Integer values outside the small cached range.
		if(testAngles.equals(DECTANGLES[i])){
			rijiao=(byte)i;
			break;
		}
	}
	//如果有匹配，就写入位置，否则写入一个0字节
	if(rijiao!=-1){
	  out.write(new byte[]{rijiao});
	}else {
		this.writeNullByte(out, 1);
	}
}



public void writePouringSide(OutputStream out) throws IOException {
	// Comparing from the literal side means a null pouringSide falls through to the last branch
	// instead of throwing.
	if("TOP".equals(pouringSide)){//浇筑顶面
		out.write(new byte[]{});
	}else if("".equals(pouringSide)){
		out.write(new byte[]{});
	}else {//未知
		out.write(new byte[]{});
	}
}
private void writeNullByte(OutputStream out,int length) throws IOException {
	byte[] nulls=new byte[length];
	for (int i = 0; i < nulls.length; i++) {
		nulls[i]=0;
	}
	out.write(nulls);
}
 /**
  * Reads four bytes from offset, high byte first. Each mask stops a negative byte from
  * sign-extending into the higher bits. For example, {0, 0, 1, 2} gives 258.
  */
 public static   int getInt(byte b[],int offset)  
    {  
        return (( b[offset + 0] << 24 ) & 0xff000000)  
            | (( b[offset + 1] << 16 ) & 0x00ff0000)  
            | (( b[offset + 2] << 8  ) & 0x0000ff00)  
            | (( b[offset + 3] << 0  ) & 0x000000ff);  
    }
 /**
  * Returns exactly size bytes. Longer encodings are cut off, shorter ones are zero-padded, and an
  * unsupported charset leaves all zeros.
  */
 public  byte[] getStringByte(String str,int size,int saveType){
     byte[] bt = new byte[size];//size位的byte[]
     for (int i = 0; i < bt.length; i++) 
     {
    	 bt[i]=0;
     }
     byte[] temp=null;
     try {
		temp = str.getBytes(saveType==1?"":"");
		   for(int i=0,length = size;(i < length && i < temp.length); i++ ){
			   bt[i] = temp[i];//size byte中
			 }
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}
   
   	  			 
	 return bt;
}

    public byte[] floatToBytes(float num,boolean isBigEndian){
    	int intBit = Float.floatToIntBits(num);
        byte[] byteNum = new byte[]{
        		
               };
        
        return byteNum;   
    }
    /**
     * true places the low byte first, and false places the high byte first. For example,
     * 0x01020304 with false gives {1, 2, 3, 4}.
     */
    private  byte[] intToBytes(int num,boolean isBigEndian){
    	byte[] byteNum = new byte[4];
    	if(isBigEndian){
    		byteNum[0] = (byte) (num & 0xff);  
            byteNum[1] = (byte) ((num >> 8) & 0xff);  
            byteNum[2] = (byte) ((num >> 16) & 0xff);  
            byteNum[3] = (byte) ((num >> 24) & 0xff);		
    	}else {
    		byteNum[3] = (byte) (num & 0xff);  
            byteNum[2] = (byte) ((num >> 8) & 0xff);  
            byteNum[1] = (byte) ((num >> 16) & 0xff);  
            byteNum[0] = (byte) ((num >> 24
            		) & 0xff);  
		}
        return byteNum;        
    }
    /**short-->byte[]
     * 
     * */
    public byte[] shortToBytes(short num,boolean isBigEndian) {  
        byte[] targets;  
        // true puts the low byte first. false puts the high byte first, for example 0x1234 gives
        // {0x12, 0x34}, and every caller in this class passes false.
        if(isBigEndian){
        	  targets = new byte[2];   
              targets[0] = (byte) (num & 0xff);  
              targets[1] = (byte) ((num >> 8) & 0xff);
        }else {
        	targets = new byte[2];        	
        	targets[1] = (byte) (num & 0xff);
        	targets[0] = (byte) ((num >> 8) & 0xff); 
		}
        return targets;  
    }
	public List<AreaData> getAreaDatas() {
		return areaDatas;
	}
	public void setAreaDatas(List<AreaData> areaDatas) {
		this.areaDatas = areaDatas;
	}
	public String getTestAngle() {
		return testAngle;
	}
	public void setTestAngle(String testAngle) {
		this.testAngle = testAngle;
	}
	public String getPouringSide() {
		return pouringSide;
	}
	public void setPouringSide(String pouringSide) {
		this.pouringSide = pouringSide;
	}
	
	public Float getAvgStrength() {
		return avgStrength;
	}
	public void setAvgStrength(Float avgStrength) {
		this.avgStrength = avgStrength;
	}
	public Float getMinStrength() {
		return minStrength;
	}
	public void setMinStrength(Float minStrength) {
		this.minStrength = minStrength;
	}
	public Float getStandardDeviation() {
		return standardDeviation;
	}
	public void setStandardDeviation(Float standardDeviation) {
		this.standardDeviation = standardDeviation;
	}
	public Float getCalcStrength() {
		return calcStrength;
	}
	public void setCalcStrength(Float calcStrength) {
		this.calcStrength = calcStrength;
	}
	public String getCurveRuleName() {
		return curveRuleName;
	}
	public void setCurveRuleName(String curveRuleName) {
		this.curveRuleName = curveRuleName;
	}
	public ReboundCalcParamCreate getReboundCalcParamCreate() {
		return reboundCalcParamCreate;
	}
	public void setReboundCalcParamCreate(
			ReboundCalcParamCreate reboundCalcParamCreate) {
		this.reboundCalcParamCreate = reboundCalcParamCreate;
	}
	public boolean isPump() {
		return isPump;
	}
	public void setPump(boolean isPump) {
		this.isPump = isPump;
	}
	public String getFixed() {
		return fixed;
	}
	public void setFixed(String fixed) {
		this.fixed = fixed;
	}

	public static Integer[] getDECTANGLES() {
		return DECTANGLES;
	}

	public static void setDECTANGLES(Integer[] dECTANGLES) {
		DECTANGLES = dECTANGLES;
	}
	
	 
}
