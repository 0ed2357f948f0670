/*
 * Reads a binary file holding one steel corrosion group into a SteelCorrosionComponent. parse
 * skips a header, then parseData reads the group number, the two node spacings and a run of 16-bit
 * voltage readings, strictly in stream order. Any exception is printed, and the partly filled
 * component is still returned.
 */
package com.fenvotia.parser.r82;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class R82FileParse extends BaseParserUtil{

	public SteelCorrosionComponent parse(File file){
		SteelCorrosionComponent component = new SteelCorrosionComponent() ;
		DataInputStream in = null;
		try {
			in = new DataInputStream(new FileInputStream(file));
			// These header fields are read only to advance the stream, and their values are
			// discarded.
			in.read(new byte[2]) ;
			getThreeByteInt(in) ;
			super.getString(in , 6,1) ;
			super.getString(in , 4,1) ;
			parseData(in , component) ;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return component ;
	}
	
	private void parseData(DataInputStream in , SteelCorrosionComponent component) throws Exception{
		in.read(new byte[2]) ;
		String componentNo = super.getString(in, 2 , 1) ;
		component.setNo(componentNo) ;
		byte[] byteXgap = new byte[1] ;
		in.read(byteXgap) ;
		// The byte is signed, so stored values above 127 come out negative.
		int xgap = byteXgap[0] ;
		component.setXgap(xgap) ;
		byte[] byteygap= new byte[1] ;
		in.read(byteygap) ;
		int ygap = byteygap[0] ;
		component.setYgap(ygap) ;
		byte[] speed= new byte[1] ;
		in.read(speed) ;
		in.read(new byte[1]) ;
		SteelCorrosionComponentDetail detail = new SteelCorrosionComponentDetail() ;
		List<Integer> voltages = new ArrayList<Integer>() ;
		// At most 234 readings are read, and the value 32639 ends the list early without being
		// stored.
		for(int i = 0 ; i < 234 ; i++){
			short shortV = super.getShort(in, false) ;
			if(32639 == shortV){
				break ;
			}
			voltages.add(Integer.valueOf(shortV) ) ;
		}
		detail.setVoltages(voltages);
		component.setDetail(detail);
		in.read(new byte[4]) ;
	}

}
