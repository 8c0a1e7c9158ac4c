/*
 * Draws a filled circle that switches from a red-orange gradient to grey with a white progress arc
 * once setData reports progress above zero. setData stores the arc's start angle and the started
 * flag, then invalidates. onDraw paints the circle and then the arc with one shared Paint, so each
 * step resets the shader, colour and style it needs.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;

import lz.liulian.dc.util.DpPxConversion;

/**
 * 自定义View ，绘制 渐变的圆 + 白色的弧，圆弧随进度变化
 */
public class GreetView extends View {
    private Paint paint;//画笔
    private Timer timer;
    private float startDegree;//圆弧的初始角度
    private boolean isStart;//圆弧是否开始绘制，初始时为false，圆弧处于隐藏状态

    public GreetView(Context context) {
        super(context);
        init();
    }

    public GreetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 画笔初始化
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawAct(canvas);
    }

    /**
     * 绘制圆形背景
     */
    private void drawCircle(Canvas canvas) {
        if (isStart){
            paint.setColor(Color.parseColor("#999999"));
            paint.setShader(null);
        }else{
            // The gradient runs from the bottom-left corner to the top-right corner and is rebuilt
            // on each draw from the current size.
            LinearGradient circleGradient=new LinearGradient(0,getHeight(),getWidth(),0,Color.parseColor("#F54B64"),Color.parseColor("#F78361"),Shader.TileMode.CLAMP);
            paint.setShader(circleGradient);
        }


        paint.setStyle(Paint.Style.FILL);
        // The radius uses the width only, inset by 1 dp so the edge of the fill is not clipped.
        canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2-DpPxConversion.dp2px(getContext(),1),paint);
    }

    /**
     * 绘制圆弧
     */
    private void drawAct(Canvas canvas) {
        if (isStart){
            int padding = DpPxConversion.dp2px(getContext(),2);//弧与圆的边距
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(padding);
            // The sweep always ends at 270 degrees, the top of the circle, so the arc shrinks as
            // current falls. The 2 dp stroke is centred on bounds inset 2 dp.
            canvas.drawArc(padding,padding,getWidth()-padding,getHeight()-padding,startDegree,270-(startDegree),false,paint);
        }
    }

    /**
     * 设置进度并重绘
     */
    public void setData(int current,int target) {
        if (target!=0){
            // Integer maths: target 10 and current 4 give 6*360/10-90 = 126, a 144 degree arc;
            // current equal to target gives -90, a full ring. With target 0 the previous angle is
            // kept.
            startDegree = ((target-current) * 360/target)-90;

        }

        isStart = current > 0;//>0 开始绘制，否则结束绘制

        invalidate();
    }
}
