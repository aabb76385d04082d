/*
 * Splits an upgrade file into frames for the download protocol: a head with size and name,
 * numbered data frames of up to 245 bytes, and a two-byte CRC trailer. The size comes from
 * available() at open, the page number and CRC advance with each nextFrame, and close releases the
 * streams.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.sys.ByteBuffer;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UpgradePackager
{
	private static final int FRAME_SIZE = 245;
	private FileInputStream is;
	private BufferedInputStream bis;
	private String filename;
	private int size = 0;
	private int pageNo = 0;
	/**
	 * Running CRC over the data bytes of each frame from nextFrame, seeded at 0; lastFrame reads
	 * it.
	 */
	private char crc = 0;

	public UpgradePackager(String path)
	{
		this(new File(path));
	}

	public UpgradePackager(File file)
	{
		filename = file.getName();

		try
		{
			is = new FileInputStream(file);
			bis = new BufferedInputStream(is);

			size = bis.available();

			// An empty file closes both streams here, so nextFrame returns null at once and the
			// page count is 0.
			if(size <= 0)
			{
				is.close();
				is = null;

				bis.close();
				bis = null;
			}
		}
		catch (FileNotFoundException e)
		{
			Logger.sLogger4Machine.error(getClass().getSimpleName(), "打开文件【" + file.getAbsolutePath() + "】失败！", e);

			if(is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e1)
				{
				}
				finally
				{
					is = null;
				}
			}
		}
		catch (IOException e)
		{
			Logger.sLogger4Machine.error(getClass().getSimpleName(), "获取文件【" + file.getAbsolutePath() + "】大小失败！", e);

			if(is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e1)
				{
				}
				finally
				{
					is = null;
				}
			}

			if(bis != null)
			{
				try
				{
					bis.close();
				}
				catch (IOException e1)
				{
				}
				finally
				{
					bis = null;
				}
			}
		}
	}

	public void close()
	{
		size = 0;
		pageNo = 0;

		if(is != null)
		{
			try
			{
				is.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				is = null;
			}
		}

		if(bis != null)
		{
			try
			{
				bis.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				bis = null;
			}
		}
	}

	/**
	 *  文件长度 4byte（低位在前） | 文件名 bytes
	 */
	public byte[] createHead()
	{
		ByteBuffer buffer = new ByteBuffer();

		// Little-endian size: 0x01020304 becomes 04 03 02 01; the name bytes use the platform
		// default charset.
		buffer.append((byte)size)
				.append((byte)(size >>> 8))
				.append((byte)(size >>> 16))
				.append((byte)(size >>> 24));

		buffer.append(filename.getBytes());

		return buffer.copy();
	}

	/**
	 * 页码（4byte低位在前） 最多245bytes数据
	 */
	public byte[] nextFrame()
	{
		if(bis == null)
		{
			return null;
		}

		byte[] data = new byte[FRAME_SIZE];

		int len = 0;

		try
		{
			len = bis.read(data);

			if(len == -1)
			{
				return null;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		ByteBuffer buffer = new ByteBuffer();
		// The page number is written before the increment, so the first frame is page 0 and
		// getPageNo then counts frames sent.
		buffer.append((byte) pageNo).append((byte)(pageNo >>> 8)).append((byte)(pageNo >>> 16)).append((byte)(pageNo >>> 24));
		// A short read appends only len bytes, so the last frame may be shorter than 245.
		buffer.append(data, 0, len);

		pageNo ++;

		// 校验
		crc = Tools.caluCRC(crc, data, len);

		return buffer.copy();
	}

	public byte[] lastFrame()
	{
		// The 16-bit CRC is emitted as Tools.getLowByte then Tools.getHighByte of it.
		int v = crc & 0x0000ffff;

		byte[] b = new byte[2];
		b[0] = Tools.getLowByte(v);
		b[1] = Tools.getHighByte(v);

		return b;
	}

	public int getSize()
	{
		return size;
	}

	public int getPageCount()
	{
		// A partial last page counts as a page; 490 gives 2 and 491 gives 3.
		return (size + FRAME_SIZE - 1) / FRAME_SIZE;
	}

	public int getPageNo()
	{
		return pageNo;
	}
}
