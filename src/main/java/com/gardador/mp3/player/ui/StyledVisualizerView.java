/*
 * A SurfaceView that draws one of twenty audio visualizations (style 0 to 19, fixed at
 * construction) over a backdrop chosen by theme and colorScheme. When the surface is created it
 * starts an AudioCapture source, fills audioData once through updateData, and starts a
 * RenderThread on the view's holder; when the surface is destroyed it stops and releases the
 * source and joins that thread. onDraw reads audioData plus per-view history state (waveHistory,
 * pointHistory, historyRows, peaks, level) that several styles shift or decay once per drawn
 * frame. The alpha field is reassigned inside each style branch and is read by the next frame's
 * backdrop fill.
 */
package com.gardador.mp3.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Registers itself as the holder callback in the constructor, so the surface lifecycle methods at
 * the end of the class drive capture and rendering.
 */
final class StyledVisualizerView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Created anew in every surfaceCreated and joined in surfaceDestroyed.
	 */
	private RenderThread renderThread;

	private boolean fftMode; // fft data or waveform data
	/**
	 * Selects the single branch of onDraw that draws; values 0 to 19 have branches, and any other
	 * value draws only the backdrop.
	 */
	private int style;
	/**
	 * Theme 0 gives a near-black translucent backdrop, theme 1 an opaque light one.
	 */
	private int theme;

	private int[] audioData;
	/**
	 * Opacity of the theme 0 backdrop. It starts at 100 and each style branch overwrites it, so a
	 * frame's backdrop uses the value set during the previous frame.
	 */
	private int alpha;
	/**
	 * Last 50 values of audioData[0], newest at index 0; styles 10 to 13 and 15 to 18 each shift
	 * it once per frame.
	 */
	private int[] waveHistory;
	private Paint mPaint;
	/**
	 * Scheme 0 shades from (0,255,255) to (255,255,0) and scheme 1 from (255,0,0) to (255,255,0)
	 * along the sample index.
	 */
	private int colorScheme;
	/**
	 * Circle centers for style 12, newest at index 0; an entry of -10000,-10000 puts its circle
	 * off screen.
	 */
	private int[][] pointHistory;

	private AudioCapture audioSource;
	/**
	 * Set in surfaceCreated; every style draws only while it is true.
	 */
	private boolean surfaceReady;
	/**
	 * Loop flag for updateData; it is false between calls.
	 */
	private boolean dataReady;

	private int historyDepth;
	private int[][] historyRows;
	private int sampleCount;
	/**
	 * Per-band peak marker offsets for style 4, in pixels measured from the right edge.
	 */
	private int[] peaks;
	/**
	 * Decaying loudness that style 11 uses to decide how many rings are lit.
	 */
	private double level;

	// alpha, sampleCount and fftMode are not used; fixed defaults apply
	public StyledVisualizerView(Context context,int visualizationType,int alpha,int sampleCount,boolean fftMode) {
		super(context);
		// Fifty slots, one per stored frame, matching the 50-step loops of the history styles.
		waveHistory = new int[50];
		pointHistory = new int[50][2];
		mPaint = new Paint();
		audioSource = null;
		surfaceReady = false;
		dataReady = false;
		this.fftMode = true;
		historyDepth = 1;
		// Every per-sample loop in onDraw reads audioData indices 0 to sampleCount-1, so each
		// array from the source must hold at least 512 entries.
		this.sampleCount = 512;
		historyRows = new int[historyDepth][this.sampleCount];
		// One slot for each of the eight bands drawn by style 4.
		peaks = new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
		level = 0;
		style=visualizationType;
		theme=0;
		colorScheme=0;
		getHolder().addCallback(this);
		this.alpha=100;
	}

	/**
	 * Blocks the caller, retrying getFormattedData after each NullPointerException, until one call
	 * returns; that result replaces audioData. While the surface is not ready or no source exists
	 * nothing is fetched and audioData keeps its previous array.
	 */
	public void updateData() {
		if (surfaceReady) {
			if (audioSource != null) {
			
					while (dataReady==false) {
						try {
							audioData=audioSource.getFormattedData(1,1);
							dataReady=true;
						}
						catch(NullPointerException e) {
							
						}
					}}}
		
		// Cleared after every call so the while loop runs again on the next call instead of being
		// skipped.
		dataReady=false;
		
	
	}
	@Override
	public void onDraw(Canvas canvas) {

	
	// The backdrop is filled before the style branch reassigns alpha, so it uses the previous
	// frame's value; below 255 the fill blends over the existing canvas content. With colorScheme
	// 1 a second fill is drawn over the first.
	if(theme==0) {canvas.drawARGB(alpha, 0, 4, 20);
	}
	if(theme==0&&colorScheme==1)
	{canvas.drawARGB(alpha,20, 4, 0);}
	// Theme 1 fills are opaque, so with colorScheme 1 the second fill fully covers the first.
	if(theme==1)	
    {canvas.drawARGB(255, 230, 255,255);}
	if(theme==1&&colorScheme==1)
		{canvas.drawARGB(255, 255, 231,200);}
	
	if(style==0) {
		// Affects the next frame's backdrop, not this one; the same holds in every style branch
		// below.
		alpha=200;
		if (surfaceReady) {
			// Rows run bottom to top: row i has its bottom edge at height - height*i/sampleCount
			// and is height/sampleCount tall in integer arithmetic. With height 1024, row 0 spans
			// y 1024 to 1022 and row 256 spans 512 to 510.
			for (int i = 0; i < sampleCount; i++) {
			
				// i>>1 maps indices 0..511 onto 0..255, so the color shifts steadily from the
				// bottom row to the top row; later branches reuse this gradient.
				if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
				if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
				// sampleCount/4 is the integer 128, so scale rises from 1 at i=0 to about 4.99 at
				// i=511. The bar reaches 2*value*scale to each side of center, e.g. value 10 at
				// i=256 gives 60 px each way.
				double scale=1+((double)i/(sampleCount/4));
				
				// Writes each sample to the error log under this tag, sampleCount entries per
				// frame.
				Log.e("freguencydata",String.valueOf(audioData[i]));
				canvas.drawRect(
						(canvas.getWidth() / 2)
								+ (int) (2
										* (audioData[i]) * scale),
						canvas.getHeight()
								- (canvas.getHeight()
										* i / sampleCount),
						(canvas.getWidth() / 2)
								- (int) (2*
										(audioData[i]) * scale),
						canvas.getHeight()
								- (canvas.getHeight()
										* i / sampleCount)
								- (canvas.getHeight() / sampleCount),
						mPaint);
			}
		}
	}
		//CIRCLE
		if(style==1) {
			alpha=200;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
					// Circles are centered horizontally at each row's height with radius
					// value*(1+i/50); e.g. value 10 at i=100 gives radius 30.
					double scale=(1+(double)i/50);
					canvas.drawCircle(
							
							(canvas.getWidth() / 2)   ,
							canvas.getHeight()
									- (canvas.getHeight()
											* i / sampleCount),
							(int)(scale*(audioData[i]) ), mPaint );
				}
			}
		}
		
		
		//SQUARES
		if(style==2) {
			alpha=50;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
					
					// sampleCount/32 is 16, so scale is 1+i/16. Both x edges share the offset
					// 2*value*scale+scale and differ by 10, giving a 10 px block; value 5 at i=16
					// puts it between center+12 and center+22.
					double scale=(1+(double)i/(sampleCount/32));
					canvas.drawRect(
							(canvas.getWidth() / 2)
									+ (int) ( 2*
											(audioData[i]) * scale+ scale),
							canvas.getHeight()
									- (canvas.getHeight()
											* i / sampleCount),
							(canvas.getWidth() / 2)
									+ (int)( 
											scale+ 2*
											(audioData[i]) * scale)
									- 10,
							canvas.getHeight()
									- (canvas.getHeight()
											* i / sampleCount)
									- (canvas.getHeight() / sampleCount)-1,
							mPaint);
				}
			
			}
		}
		
		//STRIPES
		if(style==3) {
			alpha=100;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
					
					// scale runs from 1 to about 1.2 across the samples, so upper stripes get
					// slightly more opacity for the same value.
					double scale=(1+(double)i/sampleCount/5);
				
					// Alpha comes from the magnitude, capped at 255.
					if(colorScheme==0) mPaint.setColor(Color.argb((int)Math.min(255, Math.abs(5*scale*audioData[i])), (i)>>1, 255, 255-((i)>>1)));
					// For example value 30 at i=0 gives alpha 150; values of 51 or more saturate
					// at 255.
					if(colorScheme==1) mPaint.setColor(Color.argb((int)Math.min(255, Math.abs(5*scale*audioData[i])), 255, (i)>>1, 0));
					
					// Each stripe spans the full width between the boundaries of row i and row
					// i+1.
					canvas.drawRect(0f,
							canvas.getHeight()
									- (canvas.getHeight()
											* i / sampleCount),
							canvas.getWidth(),
							canvas.getHeight()
									- (canvas.getHeight()
											* (i+1) / sampleCount),
							mPaint);
				}
			}
		}
		
		//bars
		if(style==4) {
			alpha=255;
			
			// Draw one bar per band with a falling peak marker
			double bandHeight=canvas.getHeight()/8;
		
			
			if (surfaceReady) {
				
				for (int i = 0; i < 8; i++) {
			
					
					int maxdata=0;

					//find the largest value in the band
					for(int j=sampleCount/8*i;j<((sampleCount*i)/8)+((sampleCount/8));j++) {
						
						if(Math.abs(audioData[j])>maxdata)
							maxdata=Math.abs(audioData[j]);
					}
					
					// Band 0 is quartered before scaling, which damps the lowest band.
					if(i==0) maxdata=maxdata/4;
					
					if(colorScheme==0) mPaint.setColor(Color.argb(255, 0, 255, 255-i*32));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, 255-i*32, 0));
					
					int multiplier=12;
					
					// Twelve pixels per unit, capped at width-10 so the 10 px peak marker stays on
					// screen. With width 1080, maxdata 20 gives 240 and maxdata 100 gives 1200,
					// which is capped to 1070.
					int realrect= multiplier*maxdata;
					
					if(realrect>canvas.getWidth()-10)
						realrect=canvas.getWidth()-10;
					

				
					// The bar grows leftward from the right edge; band 0 sits at the bottom, and
					// the top edge uses bandHeight-1 to leave a 1 px gap between bands.
					canvas.drawRect(canvas.getWidth()-realrect,
							canvas.getHeight()-(int)((i*bandHeight+bandHeight-1)),
				    		canvas.getWidth(),
				    		canvas.getHeight()-(int)(i*bandHeight),
				    		mPaint);
					
					// The peak jumps up to the bar immediately and only falls by decay.
					if(peaks[i]<realrect) {
			    		peaks[i]=realrect;
			    	}
			    	
					// The marker is 10 px wide and ends at the peak offset, just left of a bar
					// that has fallen back.
					canvas.drawRect(
						canvas.getWidth()-10-peaks[i],
						canvas.getHeight()-(int)((i*bandHeight+bandHeight-1)),
			    		canvas.getWidth()-peaks[i],
			    		canvas.getHeight()-(int)(i*bandHeight),
			    		mPaint);
			    	
			    	// Falls 6 px per frame while positive; e.g. 4 becomes -2 and then stays there,
			    	// so a resting peak lies between -5 and 0 until the bar rises again.
			    	if(peaks[i]>0) peaks[i]-=6;	
					
				}
			}
		}

		//SPIKES
		if(style==5) {
			alpha=255;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
					
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
					
					// Same mirrored rows as style 0 but without scale, reaching 2*value to each
					// side of center.
					canvas.drawRect(
							(canvas.getWidth() / 2)
									+ (
											(audioData[i]) *2),
							canvas.getHeight()
									- (canvas.getHeight()
											* i / sampleCount),
							(canvas.getWidth() / 2)
									- (
											(audioData[i]) * 2) ,
							canvas.getHeight()
									- (canvas.getHeight()
											* i / sampleCount)
									- (canvas.getHeight() / sampleCount),
							mPaint);
				}
			}}
		
		//Star
		if(style==6) {
			alpha=255;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
					
					// The last sample is skipped because it has no successor. Angles are in
					// radians at 0.25 per sample, so 511 segments sweep about 128 radians, roughly
					// twenty turns, with radius 2*value.
					if(i<sampleCount-1) {
						double s1=i*0.25;
						double s2=(i+1)*0.25;
						
						double cos1 = Math.cos(s1);
						double sin1 =Math.sin(s1);
						double cos2 = Math.cos(s2);
						double sin2 =Math.sin(s2);
						
						canvas.drawLine(
								(int)((canvas.getWidth() / 2)+2*(audioData[i])*cos1) ,
								(int)((canvas.getHeight() /2)+2*(audioData[i])*sin1),
								(int)((canvas.getWidth() / 2)+2*(audioData[i+1])*cos2),
								(int)((canvas.getHeight() /2)+2*(audioData[i+1])*sin2),
								mPaint);
						
					}
					
						
					
				}
			}}
		//star2
		if(style==7) {
			alpha=255;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
				
						// i2 is i+1 below index 255 and 0 from there on.
						int i2=0;
						if(i<255)
						i2=i+1;;
						
						// s1 and s2 are equal, so each segment lies along one ray from the center,
						// running from radius 2*audioData[i] to radius 2*audioData[i2]; the angle
						// is passed to cos and sin as radians.
						double s1=i*1.40625;
						double s2=i*1.40625;
						
						double cos1 = Math.cos(s1);
						double sin1 =Math.sin(s1);
						double cos2 = Math.cos(s2);
						double sin2 =Math.sin(s2);
						
						canvas.drawLine(
								(int)((canvas.getWidth() / 2)+2*(audioData[i])*cos1) ,
								(int)((canvas.getHeight() /2)+2*(audioData[i])*sin1),
								(int)((canvas.getWidth() / 2)+2*(audioData[i2])*cos2),
								(int)((canvas.getHeight() /2)+2*(audioData[i2])*sin2),
								mPaint);
					
						
					
				}
			}}
		//Circular line (starburst)
		if(style==8) {
			alpha=255;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));

					if(i<sampleCount-1) {
						// 360 degrees spread over 512 samples
						double s1=i*0.703125;
						double s2=(i+1)*0.703125;
						
						// Angles are degrees converted to radians; the radius 4*|value| always
						// points outward from center.
						double cos1 = Math.cos(Math.toRadians(s1));
						double sin1 =Math.sin(Math.toRadians(s1));
						double cos2 = Math.cos(Math.toRadians(s2));
						double sin2 =Math.sin(Math.toRadians(s2));
						
						canvas.drawLine(
								(int)((canvas.getWidth() / 2)+4*Math.abs(audioData[i])*cos1) ,
								(int)((canvas.getHeight() /2)+4*Math.abs(audioData[i])*sin1),
								(int)((canvas.getWidth() / 2)+4*Math.abs(audioData[i+1])*cos2),
								(int)((canvas.getHeight() /2)+4*Math.abs(audioData[i+1])*sin2),
								mPaint);
						
					}
					
					
				}
			}}
		
		
		//Circular line 2
		if(style==9) {
			alpha=255;
			if (surfaceReady) {
				// The loop runs two steps past sampleCount so the angle step is
				// 360/(sampleCount+2), about 0.70 degrees for 514 steps, while lines are drawn
				// only for i below sampleCount.
				for (int i = 0; i < sampleCount+2; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));

					int offset=0;
					// For i from sampleCount-3 up (509 to 511 with 512 samples) offset stays 0, so
					// those lines run back to sample 0 and close the ring.
					if(i<sampleCount-3)
						offset=i+1;;
					
						// Starting at 90 degrees puts sample 0 directly below the center, since
						// screen y grows downward. The radius is value+150.
						double s1=i*(360.0/(sampleCount+2))+90.0;
						double s2=offset*(360.0/(sampleCount+2))+90.0;
						
						double cos1 = Math.cos(Math.toRadians(s1));
						double sin1 =Math.sin(Math.toRadians(s1));
						double cos2 = Math.cos(Math.toRadians(s2));
						double sin2 =Math.sin(Math.toRadians(s2));
						if(i<sampleCount) {
						canvas.drawLine(
								(int)((canvas.getWidth() / 2)+(audioData[i]+150)*cos1) ,
								(int)((canvas.getHeight() /2)+(audioData[i]+150)*sin1),
								(int)((canvas.getWidth() / 2)+(audioData[offset]+150)*cos2),
								(int)((canvas.getHeight() /2)+(audioData[offset]+150)*sin2),
								mPaint);
						
						}
					

					
					
				}
			}}
		
		
		
		//Waves
		if(style==10) {
			alpha=255;
			
			if (surfaceReady) {
				// The copy is needed because shifting in place front to back would overwrite each
				// value before it is moved, spreading one value through the array. The same shift
				// recurs in the other history styles.
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 // Only the first sample of each frame is recorded.
				 waveHistory[0]=audioData[0];
				 
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	
				
				for (int i = 0; i < 50; i++) {
						
						// Opacity is twice the stored magnitude, capped at 255; i*5 runs from 0 to
						// 245 to shade older rings.
						if(colorScheme==0) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*2), i*5, 255, 255-i*5));
						if(colorScheme==1) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*2), 255,i*5,0));
						
						// Ring i lies 10 + i*(height/2)/50 px from the center on all four sides,
						// so newer values sit nearer the middle.
						double scale=(i)*((canvas.getHeight()/2)/50.0);
						
						//below
						canvas.drawLine(
								0,
								(canvas.getHeight() /2)+10+(int)scale,
								(canvas.getWidth()),
								(canvas.getHeight() /2)+10+(int)scale,
								mPaint);
						//above
						canvas.drawLine(
								0,
								(int)((canvas.getHeight() /2)-10-scale),
								(canvas.getWidth()),
								(int)((canvas.getHeight() /2)-10-scale),
								mPaint);
						
						//right
						canvas.drawLine(
								(canvas.getWidth() / 2)+10+(int)scale,
								0,
								(canvas.getWidth() / 2)+10+(int)scale,
								(canvas.getHeight()),
								mPaint);
						//left
						canvas.drawLine(
								(int)((canvas.getWidth() / 2)-10-scale),
								0,
								(int)((canvas.getWidth() / 2)-10-scale),
								(canvas.getHeight()),
								mPaint);
					}
			}}
		
		//Circle Pulse
		if(style==11) {
			mPaint.setStyle(Paint.Style.STROKE);
			// With height 1000 the ring spacing is 30 px and the stroke is 25 px.
			mPaint.setStrokeWidth((int)(((canvas.getHeight()*1.5)/50))-5);
			alpha=150;
			if (surfaceReady) {
				// The sum is divided by 2*sampleCount, i.e. 1024; all 512 magnitudes equal to 20
				// give an average of 10.
				int sum=0;
				for (int i = 0; i < sampleCount; i++) {
					sum=sum+Math.abs(audioData[i]);
				}
				int average=sum/(sampleCount<<1);
				// level jumps up to a louder average at once and otherwise falls by 0.3 per frame,
				// so rings go dark one by one.
				if(level<average) 
					level=average;
					else if(level>0) level=level-.3;
					
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	

				for (int i = 0; i < 50; i++) {
					if(level>i) {

					if(colorScheme==0) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*5), i*5, 255, 255-i*5));
					if(colorScheme==1) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*5), 255,i*5,0));
					} else mPaint.setColor(Color.argb(0, 0,0,0));
					
					double scale=(i)*((canvas.getHeight()*1.5)/50.0);
					
					// Centered on the bottom-right corner, so only a quarter of each ring is
					// visible.
					canvas.drawCircle(
							canvas.getWidth(),
							canvas.getHeight(),
							(float) (scale),
							mPaint);
					}
			}
			// Restores FILL so styles that draw filled shapes are not left with a stroke style;
			// each stroke branch ends this way.
			mPaint.setStyle(Paint.Style.FILL);
			
		}
	
		
		//Circle Pulse2
		if(style==12) {
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(10);
			alpha=200;
			if (surfaceReady) {
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	

				
				// Snapshot taken so the shift below reads the old positions.
				int point[][]=new int[50][2];
				
				for(int b=0;b<50;b++) {
					point[b][0]=pointHistory[b][0];
					point[b][1]=pointHistory[b][1];
				}
				
				// Runs after the shift, so waveHistory[1] and [2] hold the values from one and two
				// frames ago. A spawn needs the new magnitude to exceed both by more than 20: 60
				// against 30 and 35 spawns, 50 against 30 and 35 does not.
				if(Math.abs(audioData[0])>Math.abs(waveHistory[1])+20&&Math.abs(audioData[0])>Math.abs(waveHistory[2])+20)
				{
					pointHistory[0][0]=(int)(Math.random()*canvas.getWidth());
					pointHistory[0][1]=(int)(Math.random()*canvas.getHeight());
					}
				else {  
					// Marks an empty slot; its circle is drawn far off screen.
					pointHistory[0][0]=-10000;
					pointHistory[0][1]=-10000;
				}
				
				 for(int b=1;b<50;b++) {
						pointHistory[b][0]=point[b-1][0];
						pointHistory[b][1]=point[b-1][1];
					}	
				
				for (int i = 0; i < 50; i++) {
					
					// This local shadows the field. Opacity fades with age, e.g. value 40 at age
					// 10 gives 160-50=110, and results below zero are clamped to 0.
					int alpha=Math.min(255, (Math.abs(waveHistory[i])*4)-( i*5));;
					if(alpha<0)	alpha=0;
					
					if(colorScheme==0) mPaint.setColor(Color.argb(alpha, i*5, 255, 255-i*5));
					if(colorScheme==1) mPaint.setColor(Color.argb(alpha,255,i*5,0));
						
					
					// Radius grows with age at (height/2)/50 px per frame, so each spawn expands
					// into a ring.
					double scale=(i)*((canvas.getHeight()/2)/50.0);
					
					canvas.drawCircle(
							 pointHistory[i][0],
							 pointHistory[i][1],
							(float) (scale),
							mPaint);
				}
			}
			mPaint.setStyle(Paint.Style.FILL);
		}
		
		
		
		//vegas
		if(style==13) {
			alpha=255;
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(3);
			if (surfaceReady) {
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	
				
				for (int i = 0; i < 50; i++) {
						
						if(colorScheme==0) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), i*5, 255, 255-i*5));
						if(colorScheme==1) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), 255,i*5,0));
						
						// Half-size shrinks quadratically with age; with height 1000, age 0 gives
						// 501, age 25 gives 126 and age 49 gives 1.2, so the newest square is the
						// largest.
						double scale=1+(((50-i)*((canvas.getHeight()/2)/50.0)))*((50-i)/50.0);
						
						
						// The four lines form the bottom, top, right and left sides of a square of
						// half-size scale around the center.
						canvas.drawLine(
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)+scale),
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)+scale),
								mPaint);
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)-scale),
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)-scale),
								mPaint);
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)-scale),
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)+scale+1),
								mPaint);
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)-scale),
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)+scale),
								mPaint);

					
						
					
				}
			}
			mPaint.setStyle(Paint.Style.FILL);}
	
			
		
		
		//star
		if(style==14) {
			alpha=255;
			if (surfaceReady) {
				for (int i = 0; i < sampleCount; i++) {
				
					if(colorScheme==0) mPaint.setColor(Color.argb(255-((i)>>1), (i)>>1, 255, 255-((i)>>1)));
					if(colorScheme==1) mPaint.setColor(Color.argb(255-((i)>>1), 255, (i)>>1, 0));
						// For the last index i2 wraps to 0, closing each figure.
						int i2=0;
						if(i<sampleCount-1)
						i2=i+1;;
						
						// Angles start at 90 degrees, so sample 0 lies below each figure's center.
						double s1=90+((360.0*i)/(sampleCount));
						double s2=90+((360.0*i2)/(sampleCount));
						
						double cos1 = Math.cos(Math.toRadians(s1));
						double sin1 = Math.sin(Math.toRadians(s1));
						double cos2 = Math.cos(Math.toRadians(s2));
						double sin2 = Math.sin(Math.toRadians(s2));
						// Radius is a quarter of the height plus the sample value.
						int audio1=canvas.getHeight()/4+audioData[i];
						int audio2=canvas.getHeight()/4+audioData[i2];
						
						// Drawn only for the first sample, linking the starting points of the two
						// figures.
						if(i==0)canvas.drawLine(	(int)((canvas.getWidth()/2)+audio1*cos1),
								(int)((canvas.getHeight()/2)-(canvas.getHeight()/4)+audio1*sin1),
								(int)((canvas.getWidth()/2)-audio1*cos1),
								(int)((canvas.getHeight()/2)+(canvas.getHeight()/4)-audio1*sin1),								
								mPaint);
				
						// Upper figure, centered at a quarter of the height.
						canvas.drawLine(	(int)((canvas.getWidth()/2)+audio1*cos1),
								(int)((canvas.getHeight()/2)-(canvas.getHeight()/4)+audio1*sin1),
								(int)((canvas.getWidth()/2)+audio2*cos2),
								(int)((canvas.getHeight()/2)-(canvas.getHeight()/4)+audio2*sin2),
								mPaint);
						// Lower figure: every point is the upper figure's point mirrored through
						// the canvas center.
						canvas.drawLine(	(int)((canvas.getWidth()/2)-audio1*cos1),
								(int)((canvas.getHeight()/2)+(canvas.getHeight()/4)-audio1*sin1),
								(int)((canvas.getWidth()/2)-audio2*cos2),
								(int)((canvas.getHeight()/2)+(canvas.getHeight()/4)-audio2*sin2),
								mPaint);
						
						
					
				}
			}}
		//Circle Tunnel
		if(style==15) {
			alpha=255;
			
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(3);
			if (surfaceReady) {
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	
				
				for (int i = 0; i < 50; i++) {
						
						if(colorScheme==0) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), i*5, 255, 255-i*5));
						if(colorScheme==1) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), 255,i*5,0));
						
						// Half-size grows quadratically with age; with height 1000, age 10 gives
						// 25 and age 49 about 577, so the newest square is the smallest.
						double scale=1+(i/50.0)*(i*((canvas.getHeight()*.6)/50.0));
						
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)+scale),
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)+scale),
								mPaint);
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)-scale),
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)-scale),
								mPaint);
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)-scale),
								(int)((canvas.getWidth()/2)+scale),
								(int)((canvas.getHeight()/2)+scale+1),
								mPaint);
						
						canvas.drawLine(
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)-scale),
								(int)((canvas.getWidth()/2)-scale),
								(int)((canvas.getHeight()/2)+scale),
								mPaint);
						
						// The rotation accumulates on the canvas, so square i is turned 3*i
						// degrees (147 for the oldest), and it stays in effect for the rest of
						// this onDraw call.
						canvas.rotate(3,canvas.getWidth()/2, canvas.getHeight()/2);

						
					
					
					
				}
			}
			mPaint.setStyle(Paint.Style.FILL);
		}
		

		//Horizontal Pulse
		if(style==16) {
			alpha=255;
			
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(4);
			if (surfaceReady) {
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	

				
				
				for (int i = 0; i < 50; i++) {
						
						if(colorScheme==0) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), i*5, 255, 255-i*5));
						if(colorScheme==1) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), 255,i*5,0));
						
					
						
						// Distance from the bottom grows quadratically with age; with height 1000,
						// age 49 sits about 961 px up.
						double scale=1+(i/50.0)*(i*(canvas.getHeight()/50.0));
					
						
						canvas.drawLine(
								0,
								(int)(canvas.getHeight()-scale),
								canvas.getWidth(),
								(int)(canvas.getHeight()-scale),
								mPaint);
						
						
						
					
					
					
				}
			}
			mPaint.setStyle(Paint.Style.FILL);
		}
		
		
		//Lines Pulse
		if(style==17) {
			alpha=255;
			
			mPaint.setStyle(Paint.Style.STROKE);
			// The stroke width equals the line spacing, so adjacent lines meet as solid bands.
			mPaint.setStrokeWidth(canvas.getHeight()/50);
			if (surfaceReady) {
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}	

				
				
				for (int i = 0; i < 50; i++) {
						
						if(colorScheme==0) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), i*5, 255, 255-i*5));
						if(colorScheme==1) mPaint.setColor(Color.argb(Math.min(255, Math.abs(waveHistory[i])*4), 255,i*5,0));
						
					
						
						double scale=(i)*(canvas.getHeight()/50.0);
					
						
						canvas.drawLine(
								0,
								(int)(canvas.getHeight()-scale),
								canvas.getWidth(),
								(int)(canvas.getHeight()-scale),
								mPaint);
						
						
						
					
					
					
				}
			}
			mPaint.setStyle(Paint.Style.FILL);
		}
		
		
		//Circles Pulse
		if(style==18) {
			alpha=150;
			
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(3);
			if (surfaceReady) {
				int buffer[]=new int[50];
				for(int b=0;b<50;b++) {
					buffer[b]=waveHistory[b];
				}
				 waveHistory[0]=audioData[0];
				 
				
				// Runs before the shift, so waveHistory[1] and [2] still hold the values from two
				// and three frames ago. A rise of more than 15 over both stores 0 for this frame,
				// leaving a dark circle that then moves through the grid.
				if(Math.abs(audioData[0])>Math.abs(waveHistory[1])+15&&Math.abs(audioData[0])>Math.abs(waveHistory[2])+15) 
					{
						waveHistory[0]=0;
						}

				
				
				for(int b=1;b<50;b++) {
					waveHistory[b]=buffer[b-1];
				}
				
				for (int i = 0; i < 50; i++) {
					
					// Four times the stored magnitude, capped at 255.
					int alpha=Math.min(255, Math.abs(waveHistory[i])*4);
					if(alpha<0)	alpha=0;	
						
					
					
					if(colorScheme==0) mPaint.setColor(Color.argb(alpha, i*5, 255, 255-i*5));
					if(colorScheme==1) mPaint.setColor(Color.argb(alpha, 255,i*5,0));
					
					// Index i/10 picks the column and i%10 the row, giving 5 columns of 10
					// circles. With width 1000, space is 100, centers run x 100 to 900 and y 100
					// to 1900, and the radius is 95.
					int space=(int)(canvas.getWidth()/10.0);
				
					canvas.drawCircle(
							((space<<1)*(i/10))+space,
							((space<<1)*(i%10))+space,
							(space)-5,
							mPaint);
				}
			}
			mPaint.setStyle(Paint.Style.FILL);}
		
		//Pyramid
		if(style==19) {
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(2);
			alpha=255;
			if (surfaceReady) {

				// Copies row references before the shift; with historyDepth 1 the loop at 905 does
				// not run.
				int historyTemp[][]=new int[historyDepth][sampleCount];
				for(int b=0;b<historyDepth;b++) {
					historyTemp[b]=historyRows[b];
				}
				
				// Stores a reference to the current audioData array, not a copy of its values.
				historyRows[0]=audioData;
				 for(int b=1;b<historyDepth;b++) {
					 historyRows[b]=historyTemp[b-1];
				 }
				
				
			for (int i = 0; i < sampleCount; i++) {
			
				if(colorScheme==0) mPaint.setColor(Color.argb(255, (i)>>1, 255, 255-((i)>>1)));
				if(colorScheme==1) mPaint.setColor(Color.argb(255, 255, (i)>>1, 0));
				int i2=0;
				if(i<sampleCount-1)
				i2=i+1;;
				
				// A polyline down the screen: sample i sits at y = i*height/sampleCount, offset
				// from the center by its value. The last segment uses i2 = 0 and returns to the
				// first sample's x.
				canvas.drawLine(
						(canvas.getWidth() / 2)+historyRows[0][i],
						(float)((i)*((double)canvas.getHeight()/(double)sampleCount)),
						(canvas.getWidth() / 2)+historyRows[0][i2],
						(float)((i+1)*((double)canvas.getHeight()/(double)sampleCount)),
						mPaint);
			}
		}
			mPaint.setStyle(Paint.Style.FILL);}
	
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float touchX = event.getX();
			float touchY = event.getY();
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float touchX = event.getX();
			float touchY = event.getY();
		}

		// Returning true consumes every touch event, so the view keeps receiving the rest of each
		// gesture.
		return true;
	}

	/**
	 * Nothing is needed here because every style reads the canvas width and height on each frame.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// Set before the render thread starts, so its first frame already draws.
		surfaceReady = true;
		if (audioSource == null) {
			// fftMode is set to true in the constructor and nowhere else, so the first branch is
			// taken; an existing source is reused.
			if(fftMode) {	audioSource =new AudioCapture(1,sampleCount,0);
			}
			else audioSource =new AudioCapture(0,sampleCount,0);
		}
		audioSource.start();
		// Fills audioData before the render thread starts, so onDraw has an array to read.
		updateData();
		// A new thread for each surface creation; the previous one was joined in surfaceDestroyed.
		renderThread= new RenderThread(getHolder(), this);
		renderThread.setRunning(true);
		renderThread.start();
	
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (audioSource != null) {
			audioSource.stop();
			audioSource.release();
			// Nulled so the next surfaceCreated builds a fresh source.
			audioSource = null;
		}
		try {
			// Stops the loop flag and then waits for the thread to end before this callback
			// returns.
			renderThread.setRunning(false);
			renderThread.join();
		} catch (InterruptedException e) {
		}
		
		
	}

}
