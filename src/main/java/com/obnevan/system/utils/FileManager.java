/*
 * Static helpers that read and write files, fetch bytes from URLs and turn local or downloaded XML
 * into DOM documents. getXml picks either a local file or fileDownload, and fileDownload can also
 * save what it fetched through saveFile. Failures on these paths are appended as timestamped lines
 * to an err_ log file under "/". Most methods return null instead of throwing, so callers must
 * check the result.
 */
package com.obnevan.system.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obnevan.common.lib.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FileManager {
	private static final String TAG="HmallFileManager";
	
	/**
	 * Parses the file at rootpath+filename, so rootpath needs its own trailing separator; returns
	 * null on any caught failure.
	 */
	public static Document getXmlFromPath(String rootpath, String filename) {
		Document doc = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Log.d(TAG, rootpath+filename);
			FileInputStream fis = new FileInputStream(rootpath+filename);
			try {
				doc = db.parse(new InputSource(fis));
			} finally {
				fis.close();
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return doc;
	}
	
	/**
	 * Returns the bytes before the first byte equal to 32, e.g. {65,66,32,67} gives {65,66}. A
	 * leading 32 gives an empty array, and with no 32 the same array is returned, not a copy.
	 */
	public static byte[] trimByte(byte[] src) {
		int len = src.length;
		byte[] buf = null;
		for(int i=0;i<len;i++) {
			if(src[i]==32) {
				buf = new byte[i];
				for(int j=0;j<i;j++) {
					buf[j] = src[j];
				}
				break;
			}
		}
		
		if(buf==null) buf = src;
		return buf;
	}
	
	/**
	 * Copies len bytes from posi and decodes them with the platform default charset. If posi+len
	 * exceeds src.length, every byte stays zero, e.g. length 5, posi 3, len 3 yields three zero
	 * chars.
	 */
	public static String getStringFromByte(byte[] src, int posi, int len) {
		byte[] tmp = new byte[len];
		for(int i=0;i<len;i++) {
			if(posi+len <= src.length) tmp[i] = src[i+posi];
		}
		return new String(tmp);
	}
	
	// 파일로 저장
	public static void saveFile(String root, String src, String filename, boolean exception) {
		try {
			saveFile(root, src.getBytes("UTF-8"), filename, exception);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	// 루트경로에 속해 있는 파일로 저장
	public static void saveFile(String src, String filename, boolean exception) {
		try {
			// The path is "/" plus filename, so the file is placed at the file-system root.
			saveFile("/", src.getBytes("UTF-8"), filename, exception);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	// 파일로 저장
	public static void saveFile(String root, byte[] src, String filename, boolean exception) {
		File dif = new File(root);
		// Creates the root directory and any missing parents; the file path is then plainly
		// root+filename.
		dif.mkdirs();
		String filePath = root+filename;
		
		File f = new File(filePath);
		
		FileOutputStream fos;
		try {
			f.createNewFile();
			fos = new FileOutputStream(f, exception);
			try {
				fos.write(src);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean isFile(String path) {
		File f = new File(path);
		Log.d(TAG, "isFile:"+f.isFile());
		return f.isFile();
	}
	
	public static boolean isDirectory(String path) {
		File f = new File(path);
		Log.d(TAG, "isDirectory:"+f.isDirectory());
		return f.isDirectory();
	}
	
	public static Bitmap getImage(String url, boolean isResample) {
		Bitmap bm = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		if(isResample) {
			// A sample size of 2 halves each dimension, so about a quarter of the pixels are
			// decoded.
			opt.inSampleSize = 2;
		}else {
			opt.inSampleSize = 1;
		}
		
		FileInputStream fis;
		try {
			fis = new FileInputStream(url);
		} catch(FileNotFoundException e) {
			// A missing file yields null, and so does running out of memory while opening or
			// decoding.
			return bm;
		}catch(OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	    try {
		    bm = BitmapFactory.decodeStream(fis, null, opt);
		    fis.close();
		}catch(FileNotFoundException e) {
			return bm;
	    }catch(OutOfMemoryError e) {
			e.printStackTrace();
			try {
				fis.close();
			} catch(IOException e2) {
				e2.printStackTrace();
			}
			return null;
		}catch(IOException e1) {
			e1.printStackTrace();
	    }

		return bm;
	}
	
	public static Document getXml(String src, String root, String xmlPath) throws SAXException {
		return getXml(src,root,xmlPath,false);
	}
	
	/**
	 * A SAXException from parsing is not caught and reaches the caller; I/O and configuration
	 * failures are logged and yield null.
	 */
	public static Document getXml(String src, String root, String xmlPath, boolean isFile) throws SAXException {
		Log.d(TAG, "entering getXml..........................................");
		Document doc = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			
			try {
				try {
					if(isFile) {
						// With isFile set, the local copy at root+xmlPath is tried first. If it is
						// missing, the catch below downloads the file, saves it there and parses
						// the raw bytes.
						String fileFullPath = root+xmlPath;
						FileInputStream fis = new FileInputStream(fileFullPath);
						try {
							doc = db.parse(new InputSource(fis));
						} finally {
							fis.close();
						}
					}else {
						// Without isFile, the download is not saved, and its bytes are decoded as
						// EUC-KR before parsing.
						byte[] xml_byte = fileDownload(root,src,xmlPath,isFile);
						if(xml_byte != null) {
							String xmlStr = new String(xml_byte, "EUC-KR");
							doc = db.parse(new InputSource(new StringReader(xmlStr)));
						}
					}
				}catch(FileNotFoundException e) {
					byte[] xml_byte = fileDownload(root,src,xmlPath,isFile);
					if(xml_byte != null) {
						// Raw bytes let the parser take the encoding from the XML itself, unlike
						// the EUC-KR path above.
						doc = db.parse(new ByteArrayInputStream(xml_byte));
					}
				}
			} catch (IOException e) {
				// The entry is appended to "/err_" plus the date string plus ".log". It slices
				// StringUtil's date at 0-4, 4-6 and 6-8 and its time at 0-2, 2-4 and 4-6, so those
				// strings must be at least 8 and 6 characters long.
				e.printStackTrace();
				
				// 로그정보를 err 로그에 저장한다.
				saveFile("["+StringUtil.getDate().substring(0, 4)+"-"+StringUtil.getDate().substring(4, 6)+"-"+StringUtil.getDate().substring(6, 8)+" "+StringUtil.getTime().substring(0, 2)+":"+StringUtil.getTime().substring(2, 4)+":"+StringUtil.getTime().substring(4, 6)+"] "+e.toString()+"\n", "err_"+StringUtil.getDate()+".log", true);
			}
			if( doc != null ) {
				doc.getDocumentElement().normalize();
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			
			// 로그정보를 err 로그에 저장한다.
			saveFile("["+StringUtil.getDate().substring(0, 4)+"-"+StringUtil.getDate().substring(4, 6)+"-"+StringUtil.getDate().substring(6, 8)+" "+StringUtil.getTime().substring(0, 2)+":"+StringUtil.getTime().substring(2, 4)+":"+StringUtil.getTime().substring(4, 6)+"] "+e.toString()+"\n", "err_"+StringUtil.getDate()+".log", true);
		}

		return doc;
	}
	
	// root 경로에 바로 로드한다
	public static byte[] fileDownload(String filePath, String fileName, boolean isFile) {
		// Saves under "/" when isFile is set; filePath is the URL, and fileName is only the saved
		// name.
		return fileDownload("/",filePath,fileName,isFile);
	}
	public static byte[] fileDownload(String root, String filePath, String fileName, boolean isFile) {
		byte[] buf = null;
		
		// This makes root+fileName a path in saveFile, e.g. root "data" with "a.xml" becomes
		// "data/a.xml".
		if(!root.endsWith("/")) root += "/";
	
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		
		try {
			
			URL url = new URL(filePath);
			URLConnection conn = url.openConnection();
			// The read timeout is 5000 milliseconds per blocking read; no connect timeout is set
			// here.
			conn.setReadTimeout(5000);
			is = conn.getInputStream();
			
			baos = new ByteArrayOutputStream();
			int nRead;
			byte[] gBuffer = new byte[2000];
			
			// Reads 2000-byte chunks until end of stream, writing only the nRead bytes each time.
			while( (nRead = is.read(gBuffer)) != -1 ){
				baos.write(gBuffer, 0, nRead);
				baos.flush();
				
				gBuffer = new byte[2000];
			}
			
			buf = baos.toByteArray();
			if(isFile) {
				saveFile(root,buf,fileName,false);
			}
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
	
			// 로그정보를 err 로그에 저장한다.
			saveFile("["+StringUtil.getDate().substring(0, 4)+"-"+StringUtil.getDate().substring(4, 6)+"-"+StringUtil.getDate().substring(6, 8)+" "+StringUtil.getTime().substring(0, 2)+":"+StringUtil.getTime().substring(2, 4)+":"+StringUtil.getTime().substring(4, 6)+"] "+e.toString()+"\n", "err_"+StringUtil.getDate()+".log", true);
		} catch (IOException e) {
			e.printStackTrace();
			
			// 로그정보를 err 로그에 저장한다.
			saveFile("["+StringUtil.getDate().substring(0, 4)+"-"+StringUtil.getDate().substring(4, 6)+"-"+StringUtil.getDate().substring(6, 8)+" "+StringUtil.getTime().substring(0, 2)+":"+StringUtil.getTime().substring(2, 4)+":"+StringUtil.getTime().substring(4, 6)+"] "+e.toString()+"\n", "err_"+StringUtil.getDate()+".log", true);
		} finally {
			try {
				if(baos != null) baos.close();
				if(is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Null if the URL is malformed or any read fails; otherwise the whole body, even when
		// saving failed, since saveFile handles its own errors.
		return buf;
	}
}
