/*
 * Turns a measurement file into a DataJson by choosing a parser from the file-name suffix and
 * stamping the result with the matching TypeEnum. The suffix is read from filepath while most
 * parsers read file, so the two must describe the same file; filepath is also passed to the
 * ZIT/PTE and BMP parsers. A suffix that matches no branch yields null.
 */
package com.fenvotia.parser;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.crackwidth.CrackWidthComponent;
import com.fenvotia.parser.crackwidth.CrackWidthParse;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtParser;
import com.fenvotia.parser.r82.R82FileParse;
import com.fenvotia.parser.r82.SteelCorrosionComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.rebar.parse.SteelEleBinFileParser;
import com.fenvotia.parser.zcw.CrackDepthComponet;
import com.fenvotia.parser.zcw.ZcwPLFile;
import com.fenvotia.parser.zit.FSB;
import com.fenvotia.parser.zpw.PLFile;
import com.fenvotia.parser.zsw.CompHtBinFileParser;
import com.fenvotia.parser.zsw.CompHtCompnent;

import java.io.File;

public class FileJson {

    public DataJson fileToJson(String filepath, File file) {
        // The suffix starts at the first dot anywhere in filepath, not the last, and is
        // uppercased, so matching is case-insensitive and relies on endsWith: for
        // "/data/x.v2/run.pl" the suffix is ".V2/RUN.PL", which still ends with ".PL".
        String fileSuffixName = filepath.contains(".") ? filepath.substring(filepath.indexOf(".")) : "";
        fileSuffixName = fileSuffixName.toUpperCase();
        //pl文件
        if (fileSuffixName.endsWith(".PL")) {
            PLFile plFile = new PLFile();
            ZpwJson zpwJson = plFile.loadFile(file, true);
            zpwJson.setType(DataJson.TypeEnum.ZPW);
            return zpwJson;
        }  //FSB
        else if (fileSuffixName.endsWith(".ZIT") || fileSuffixName.endsWith(".PTE")) {
            FSB fsb = new FSB();
            ZitJson zitJson = fsb.loadFile(file, filepath);
            // Only this branch, HT and BMP return null on a parse failure; the other branches use
            // the parser result directly.
            if (zitJson == null) {
                return null;
            }
            zitJson.setType(DataJson.TypeEnum.ZIT);
            return zitJson;
        }   //HT
        else if (fileSuffixName.endsWith(".HT")) {
            // Any exception while parsing an HT file is printed and turned into a null result.
            try {
                HtParser htParser = new HtParser();
                HtComponent component = htParser.parse(file);
                component.setType(DataJson.TypeEnum.HT);
                return component;
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }   //Rebar  钢筋
        else if (fileSuffixName.endsWith(".R80") || fileSuffixName.endsWith(".R65")
                || fileSuffixName.endsWith(".R66") || fileSuffixName.endsWith(".801")
                || fileSuffixName.endsWith(".650")) {
            // All five rebar suffixes above go to the same binary parser and are tagged REBAR.
            SteelEleBinFileParser steelEleBinFileParser = new SteelEleBinFileParser();
            SteelEle steelEle = steelEleBinFileParser.parse(file);
            steelEle.setType(DataJson.TypeEnum.REBAR);
            return steelEle;

        }   //R82  钢筋锈蚀
        else if (fileSuffixName.endsWith(".R82")) {
            R82FileParse r82FileParse = new R82FileParse();
            SteelCorrosionComponent steelCorrosionComponent = r82FileParse.parse(file);
            steelCorrosionComponent.setType(DataJson.TypeEnum.R82);
            return steelCorrosionComponent;
        }   //ZCW  裂缝深度
        else if (fileSuffixName.endsWith(".ZCW")) {
            ZcwPLFile zcwPLFile = new ZcwPLFile();
            CrackDepthComponet componet = zcwPLFile.loadFile(file);
            componet.setType(DataJson.TypeEnum.ZCW);
            return componet;
        }   //ZSW
        else if (fileSuffixName.endsWith(".ZSW")) {
            CompHtBinFileParser compHtBinFileParser = new CompHtBinFileParser();
            CompHtCompnent compHtCompnent = compHtBinFileParser.getCompHtCompnent(file);
            compHtCompnent.setType(DataJson.TypeEnum.ZSW);
            return compHtCompnent;
        }   //BMP 裂缝宽度
        else if (fileSuffixName.endsWith(".BMP")) {
            CrackWidthParse crackWidthParse = new CrackWidthParse();
            CrackWidthComponent component = crackWidthParse.parse(filepath, file);
            if (component == null) {
                return null;
            }
            component.setType(DataJson.TypeEnum.BMP);
            return component;
        } else {
            return null;
        }

    }
}
