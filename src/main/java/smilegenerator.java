/*
 * Runs a smiley builder on a MIDP canvas. init loads fonts, the arrow and logo pictures and the
 * face, eye and lip image sets while it draws a progress screen, then start shows the main menu.
 * The user steps through step1 (face), step1_e (effect on the face), step2 (eyes) and step3
 * (lips); each is a loop that reads and clears M.KC, redraws through drawfon and M.G, and repaints
 * M.T. step4 combines the layers into one picture, save browses folders through Lib_jsr75, and
 * saveas writes it as PNG, GIF, JPG or BMP. Screens move on by calling the next screen's method
 * directly and then leaving their own loop, passing the chosen indices along so that Back can
 * reopen the previous screen at the same choice.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class smilegenerator {

/**
 * str.r is loaded from str.png and str.l is its 180-degree rotation; the 16x16 copies ra and la
 * are drawn in place of the normal arrow on the pass where that direction was pressed.
 */
public static Arrows str=new Arrows();
public static Pictures img=new Pictures();

/**
 * Set from M.I in init; a width below 176 switches the logo and the soft-key labels to smaller
 * versions.
 */
public static int wi=0;
public static int hi=0;

public static Keys k=new Keys();
public static Texts lan=new Texts();
/**
 * Highest index of each image set (init sets n.e=43, n.l=42, n.f=10); the loading loops and the
 * wrap-around treat these as inclusive, so 44 eye pictures are read.
 */
public static LastIndex n=new LastIndex();

/**
 * Each array has 101 slots, indices 0..100, and init fills only up to the matching n value, so
 * those values must stay at or below 100.
 */
public static Image[] ime=new Image[100+1];
public static Image[] iml=new Image[100+1];
public static Image[] imf=new Image[100+1];

// 1x1 placeholders until init() loads the real pictures
static {
for (int idx=0;idx<=100;idx++) {
ime[idx]=Image.createImage(1,1);
}
for (int idx=0;idx<=100;idx++) {
iml[idx]=Image.createImage(1,1);
}
for (int idx=0;idx<=100;idx++) {
imf[idx]=Image.createImage(1,1);
}
}

/**
 * Draws one frame of the loading screen: it clears to white, centres the logo and puts the
 * progress text near the bottom; serviceRepaints makes the frame visible while loading continues
 * on this thread.
 */
public static void load(int step,int all) throws Exception{
M t=M.T;
String txt=new String();
// Splices the template: the text before $i, then step, then the text between $i and $all, then
// all; anything after $all is dropped. Both markers must be present in that order or substring
// throws.
txt=lan.load.substring(0,lan.load.indexOf("$i")) + step +lan.load.substring(lan.load.indexOf("$i")+2,lan.load.indexOf("$all")) +all ;
M.G.setColor(255,255,255);
M.G.fillRect(0,0,wi,hi);
// Anchor 0x14 is Graphics.TOP | LEFT, so the offsets centre the image through its top-left corner;
// the same anchor is used throughout.
M.G.drawImage(img.logo,(wi-img.logo.getWidth())/2,(hi-img.logo.getHeight())/2,0x14);
Lib_font32.font(0);
Lib_font32.drawstring(txt,(wi-Lib_font32.textwidth(txt))/2,hi-Lib_font32.textheight()*2-2);
Lib_font32.drawstring("(c)2010 demo project",0,hi-Lib_font32.textheight());
t.repaint();
t.serviceRepaints();
}

public static void init() throws Exception{
M t=M.T;
int counter=0;
// init(3) must run before font() selects slots 0 to 2 for loading; later code switches among these
// slots by number.
Lib_font32.init(3);
Lib_font32.font(0);
Lib_font32.loadfont("Verdana_7");
Lib_font32.font(1);
Lib_font32.loadfont("Verdana_10");
Lib_font32.font(2);
Lib_font32.loadfont("Verdana_10w");
counter=0;
n.e=43;
n.l=42;
n.f=10;
wi=0;
wi=M.I.getWidth();
hi=0;
hi=M.I.getHeight();
k.pl=Lib_scodes.get_platform();
k.l=Lib_scodes.get_leftsoftkeycode();
k.r=Lib_scodes.get_rightsoftkeycode();
img.logo=Image.createImage("/logo.png");
if (wi<176) {
img.logo=Lib_canvas.resize_image(img.logo,128,69);
}
img.bar=Lib_canvas.resize_image(Image.createImage("/bar.png"),wi,16);
img.icon=Lib_canvas.resize_image(Image.createImage("/icon.png"),16,16);
str.r=Image.createImage("/str.png");
str.l=Lib_turn.rotate(str.r,180);
str.ra=Lib_canvas.resize_image(str.r,16,16);
str.la=Lib_canvas.resize_image(str.l,16,16);
// The cursor width wi-10 matches the width of the menu window that save sets up.
img.cur=Lib_menu32.createcursor(wi-10,16,0xff0000aa);
// Templates carry the markers $i, $all, $e, $f and $d, which are replaced by substring splicing
// instead of any formatting call.
lan.load="Загрузка $i из $all";
lan.loads="Загружено!";
lan.key="Жми куды нить)))";
lan.startzag="SmileGen v1.1";
lan.about="О проге";
lan.go="Начать!";
lan.exit="Выход";
lan.exitzag="Выйти?(((";
lan.yes="Да";
lan.no="Нет";
lan.exittext="Ты уверен что хочеш выйти???7";
lan.choosef="Выбр лица";
lan.choosee="Выбр глаз";
lan.choosel="Выбр рта";
lan.choose="Выбрать";
lan.back="Назад";
lan.vibr="Выбр $i из $all";
lan.zags4="Готова!!!!)))";
lan.save="Сохранить";
lan.zanovo="Заново";
lan.s4text="Вот такой смайлик получился)))";
lan.savezag="Сохранение";
lan.saveas="Сохр. в";
lan.open="Открыть";
lan.ok="OK";
lan.save_error="Произошла ошибка при сохранении файла.Файл НЕ сохранён(";
lan.save_ok="Файл $f успешно сохранён в директории $d !";
String txt=new String();
txt="SmileGen - \"генератор смайлов\" - программа для создания своих смайлов и сохранения их в фс телефона"+((char)13)+"";
txt=txt+"Автор Иван Петров (demo)"+((char)13)+"";
txt=txt+"Контакты:"+((char)13)+"";
txt=txt+"ICQ 123456789"+((char)13)+"";
txt=txt+"Mail user@smilegen.example"+((char)13)+"";
txt=txt+"Сайт http://smilegen.example"+((char)13)+"";
txt=txt+"(c) demo project все права зашешины)";
lan.about_txt=txt;
lan.insite="Обсудить!";
lan.saveasvtk="[сохранить тут]";
lan.vvodimeni="Введи имя файла";
lan.choosef_e="Применение эфекта к лицу";
lan.vibr_e="Эффект: $e";
lan.e_none="Нет";
lan.e_0="Обесцвечивание";
lan.e_1="Негатив";
lan.e_2="Затемнение";
lan.e_3="Осветление";
lan.e_4="Сепия";
lan.e_5="Сглаживание";
lan.e_6="Искажение";
// Each loop calls load before its exit check, so progress is drawn for counters 0 through n+1
// while only resources 0 through n are read; a missing file makes createImage throw and init stops
// there.
while(true){
load(counter,n.e);
if(counter==n.e+1){
break;
}
ime[counter]=Image.createImage("/eyes/"+counter+".gif");
counter++;
}
counter=0;
while(true){
load(counter,n.l);
if(counter==n.l+1){
break;
}
iml[counter]=Image.createImage("/lips/"+counter+".gif");
counter++;
}
counter=0;
while(true){
load(counter,n.f);
if(counter==n.f+1){
break;
}
imf[counter]=Image.createImage("/faces/"+counter+".gif");
counter++;
}
M.G.setColor(255,255,255);
M.G.fillRect(0,0,wi,hi);
M.G.drawImage(img.logo,(wi-img.logo.getWidth())/2,(hi-img.logo.getHeight())/2,0x14);
Lib_font32.font(0);
Lib_font32.drawstring(lan.key,(wi-Lib_font32.textwidth(lan.key))/2,(hi-img.logo.getHeight())/2+img.logo.getHeight());
Lib_font32.drawstring(lan.loads,(wi-Lib_font32.textwidth(lan.loads))/2,hi-Lib_font32.textheight()*2-2);
Lib_font32.drawstring("(c)2010 demo project",0,hi-Lib_font32.textheight());
t.repaint();
t.serviceRepaints();
// Busy-waits until M.KC is non-zero, then clears it so that start does not act on the same value.
while(true){
if(M.KC!=0){
break;
}
}
M.KC=0;
start();
}

/**
 * k.r opens exit, k.l opens about, and code -5 or 53 starts a new smiley from face 0, eyes 0, lips
 * 0 and effect -1 (none). The code is read and cleared before drawing, so each value acts only
 * once.
 */
public static void start() throws Exception{
M t=M.T;
int code=0;
while(true){
code=M.KC;
M.KC=0;
drawfon(lan.startzag,lan.about,lan.go,lan.exit);
M.G.drawImage(img.logo,(wi-img.logo.getWidth())/2,(hi-img.logo.getHeight())/2,0x14);
if (code==k.r) {
exit();
break;
}
if ((code==-5)|(code==53)) {
step1(0,0,0,-1);
break;
}
if (code==k.l) {
about();
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * Common frame of every screen: white background, the 16 px bar at top and bottom, the icon, the
 * title at x=18, and three bottom labels placed left, centred, and right-aligned with a 2 px
 * margin. It leaves font 1, or font 0 below 176 px width, selected, so callers that need another
 * font select it afterwards.
 */
public static void drawfon(String top,String left,String center,String right) throws Exception{
M.G.setColor(255,255,255);
M.G.fillRect(0,0,wi,hi);
M.G.drawImage(img.bar,0,0,0x14);
M.G.drawImage(img.bar,0,hi-16,0x14);
M.G.drawImage(img.icon,0,0,0x14);
Lib_font32.font(1);
Lib_font32.drawstring(top,18,0);
if (wi<176) {
Lib_font32.font(0);
}
Lib_font32.drawstring(left,0,hi-16);
Lib_font32.drawstring(center,(wi-Lib_font32.textwidth(center))/2,hi-16);
Lib_font32.drawstring(right,wi-Lib_font32.textwidth(right)-2,hi-16);
return;
}

/**
 * k.l calls destroyApp(true) on FW.fw and then joins the current thread, which waits on itself, so
 * this thread goes no further; k.r returns to start.
 */
public static void exit() throws Exception{
M t=M.T;
int code=0;
code=0;
while(true){
code=M.KC;
M.KC=0;
drawfon(lan.exitzag,lan.yes,"",lan.no);
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(lan.exittext,0);
Lib_font32.drawtextwindow();
if (code==k.l) {
FW.fw.destroyApp(true);
Thread.currentThread().join();
Thread.sleep(1000);
}
if (code==k.r) {
start();
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * counter starts at facen and is wrapped into 0..n.f before drawing, so with n.f = 10 a press that
 * raises it to 11 shows face 0 on the next pass. Because the change comes after drawing, a new
 * choice appears one loop later. effecte is only carried through; -1 draws the face unchanged.
 */
public static void step1(int facen,int eyen,int lipn,int effecte) throws Exception{
M t=M.T;
int code=0;
int counter=0;
String txt=new String();
counter=facen;
while(true){
code=M.KC;
M.KC=0;
drawfon(lan.choosef,lan.back,lan.choose,"");
if (counter<0) {
counter=n.f;
}
if (counter>n.f) {
counter=0;
}
Lib_font32.font(1);
txt=lan.vibr.substring(0,lan.vibr.indexOf("$i")) + counter +lan.vibr.substring(lan.vibr.indexOf("$i")+2,lan.vibr.indexOf("$all")) +n.f ;
Lib_font32.drawstring(txt,5,20);
if (effecte==-1) {
M.G.drawImage(imf[counter],(wi-imf[counter].getWidth())/2,(hi-imf[counter].getHeight())/2,0x14);
} else {
if (effecte!=-1) {
M.G.drawImage(Lib_effects.effect(imf[counter],effecte),(wi-imf[counter].getWidth())/2,(hi-imf[counter].getHeight())/2,0x14);
}
}
if ((code==-4)|(code==54)) {
counter=counter+1;
M.G.drawImage(str.ra,wi-30-str.ra.getWidth(),(hi-str.ra.getHeight())/2,0x14);
} else {
M.G.drawImage(str.r,wi-30-str.r.getWidth(),(hi-str.r.getHeight())/2,0x14);
}
if ((code==-3)|(code==52)) {
counter=counter-1;
M.G.drawImage(str.la,30,(hi-str.la.getHeight())/2,0x14);
} else {
M.G.drawImage(str.l,30,(hi-str.l.getHeight())/2,0x14);
}
if (code==k.l) {
start();
return;
}
if ((code==-5)|(code==53)) {
// The effect screen opens with the effect chosen earlier, so coming back from step2 keeps it.
step1_e(counter,eyen,lipn,effecte);
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * counter runs from -1 to 6 and wraps at both ends; -1 shows lan.e_none and the plain face, while
 * 0..6 show e_0..e_6 and the face passed through Lib_effects.effect with that number. Only the
 * text before $e in lan.vibr_e is kept before the label is added.
 */
public static void step1_e(int facen,int eyen,int lipn,int effecte) throws Exception{
M t=M.T;
int code=0;
int counter=0;
String txt=new String();
counter=effecte;
while(true){
code=M.KC;
M.KC=0;
drawfon(lan.choosef_e,lan.back,lan.choose,"");
if (counter<-1) {
counter=6;
}
if (counter>6) {
counter=-1;
}
Lib_font32.font(1);
txt=lan.vibr_e.substring(0,lan.vibr_e.indexOf("$e"));
if (counter==-1) {
txt=txt + lan.e_none ;
} else {
if (counter==0) {
txt=txt + lan.e_0 ;
} else {
if (counter==1) {
txt=txt + lan.e_1 ;
} else {
if (counter==2) {
txt=txt + lan.e_2 ;
} else {
if (counter==3) {
txt=txt + lan.e_3 ;
} else {
if (counter==4) {
txt=txt + lan.e_4 ;
} else {
if (counter==5) {
txt=txt + lan.e_5 ;
} else {
if (counter==6) {
txt=txt + lan.e_6 ;
}
}
}
}
}
}
}
}
Lib_font32.drawstring(txt,5,20);
if (counter!=-1) {
M.G.drawImage(Lib_effects.effect(imf[facen],counter),(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
} else {
if (counter==-1) {
M.G.drawImage(imf[facen],(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
}
}
if ((code==-4)|(code==54)) {
counter=counter+1;
M.G.drawImage(str.ra,wi-30-str.ra.getWidth(),(hi-str.ra.getHeight())/2,0x14);
} else {
M.G.drawImage(str.r,wi-30-str.r.getWidth(),(hi-str.r.getHeight())/2,0x14);
}
if ((code==-3)|(code==52)) {
counter=counter-1;
M.G.drawImage(str.la,30,(hi-str.la.getHeight())/2,0x14);
} else {
M.G.drawImage(str.l,30,(hi-str.l.getHeight())/2,0x14);
}
if (code==k.l) {
step1(facen,eyen,lipn,counter);
return;
}
if ((code==-5)|(code==53)) {
step2(facen,eyen,lipn,counter);
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * Same wrap rule over 0..n.e. The eye picture is placed using the face's size and position, so
 * eyes and face share one top-left corner.
 */
public static void step2(int facen,int eyen,int lipn,int effecte) throws Exception{
M t=M.T;
int code=0;
int counter=0;
String txt=new String();
counter=eyen;
while(true){
code=M.KC;
M.KC=0;
drawfon(lan.choosee,lan.back,lan.choose,"");
if (counter<0) {
counter=n.e;
}
if (counter>n.e) {
counter=0;
}
Lib_font32.font(1);
txt=lan.vibr.substring(0,lan.vibr.indexOf("$i")) + counter +lan.vibr.substring(lan.vibr.indexOf("$i")+2,lan.vibr.indexOf("$all")) +n.e ;
Lib_font32.drawstring(txt,5,20);
if (effecte==-1) {
M.G.drawImage(imf[facen],(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
} else {
if (effecte!=-1) {
M.G.drawImage(Lib_effects.effect(imf[facen],effecte),(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
}
}
M.G.drawImage(ime[counter],(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
if ((code==-4)|(code==54)) {
counter=counter+1;
M.G.drawImage(str.ra,wi-30-str.ra.getWidth(),(hi-str.ra.getHeight())/2,0x14);
} else {
M.G.drawImage(str.r,wi-30-str.r.getWidth(),(hi-str.r.getHeight())/2,0x14);
}
if ((code==-3)|(code==52)) {
counter=counter-1;
M.G.drawImage(str.la,30,(hi-str.la.getHeight())/2,0x14);
} else {
M.G.drawImage(str.l,30,(hi-str.l.getHeight())/2,0x14);
}
if (code==k.l) {
step1_e(facen,counter,lipn,effecte);
return;
}
if ((code==-5)|(code==53)) {
step3(facen,counter,lipn,effecte);
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * Lips wrap over 0..n.l and share the face's top-left corner, drawn over the fixed eyes; Back
 * hands the current lip index to step2 so it is kept.
 */
public static void step3(int facen,int eyen,int lipn,int effecte) throws Exception{
M t=M.T;
int code=0;
int counter=0;
String txt=new String();
counter=lipn;
while(true){
code=M.KC;
M.KC=0;
drawfon(lan.choosel,lan.back,lan.choose,"");
if (counter<0) {
counter=n.l;
}
if (counter>n.l) {
counter=0;
}
Lib_font32.font(1);
txt=lan.vibr.substring(0,lan.vibr.indexOf("$i")) + counter +lan.vibr.substring(lan.vibr.indexOf("$i")+2,lan.vibr.indexOf("$all")) +n.l ;
Lib_font32.drawstring(txt,5,20);
if (effecte==-1) {
M.G.drawImage(imf[facen],(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
} else {
if (effecte!=-1) {
M.G.drawImage(Lib_effects.effect(imf[facen],effecte),(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
}
}
M.G.drawImage(ime[eyen],(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
M.G.drawImage(iml[counter],(wi-imf[facen].getWidth())/2,(hi-imf[facen].getHeight())/2,0x14);
if ((code==-4)|(code==54)) {
counter=counter+1;
M.G.drawImage(str.ra,wi-30-str.ra.getWidth(),(hi-str.ra.getHeight())/2,0x14);
} else {
M.G.drawImage(str.r,wi-30-str.r.getWidth(),(hi-str.r.getHeight())/2,0x14);
}
if ((code==-3)|(code==52)) {
counter=counter-1;
M.G.drawImage(str.la,30,(hi-str.la.getHeight())/2,0x14);
} else {
M.G.drawImage(str.l,30,(hi-str.l.getHeight())/2,0x14);
}
if (code==k.l) {
step2(facen,eyen,counter,effecte);
return;
}
if ((code==-5)|(code==53)) {
step4(facen,eyen,counter,effecte);
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * Lib_beta.createimage gets the face size; after the first replace the code fills a face-sized
 * area with 0xFFFFFE and draws the face (with effect), the eyes and the lips at 0,0, and the
 * second replace followed by getimage yields pic. k.l goes back to step3, k.r restarts, and -5 or
 * 53 opens save at the root list.
 */
public static void step4(int facen,int eyen,int lipn,int effecte) throws Exception{
Image pic=Image.createImage(1,1);
M t=M.T;
int counter=0;
Lib_beta.createimage(imf[facen].getWidth(),imf[facen].getHeight());
Lib_beta.replace();
M.G.setColor(0xff,0xff,0xfe);
M.G.fillRect(0,0,imf[facen].getWidth(),imf[facen].getHeight());
if (effecte==-1) {
M.G.drawImage(imf[facen],0,0,0x14);
} else {
if (effecte!=-1) {
M.G.drawImage(Lib_effects.effect(imf[facen],effecte),0,0,0x14);
}
}
M.G.drawImage(ime[eyen],0,0,0x14);
M.G.drawImage(iml[lipn],0,0,0x14);
Lib_beta.replace();
pic=Lib_beta.getimage();
while(true){
counter=M.KC;
M.KC=0;
drawfon(lan.zags4,lan.back,lan.save,lan.zanovo);
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(lan.s4text,0);
Lib_font32.drawtextwindow();
M.G.drawImage(pic,(wi-pic.getWidth())/2,(hi-pic.getHeight())/2,0x14);
if (counter==k.l) {
step3(facen,eyen,lipn,effecte);
return;
}
if (counter==k.r) {
step1(0,0,0,-1);
return;
}
if ((counter==-5)|(counter==53)) {
save("",pic,facen,eyen,lipn,effecte);
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * An empty path lists roots from get_roots, otherwise get_dirs(path); a path of only "/" counts as
 * empty. Item 0 is always lan.saveasvtk, and the listed names follow from index 1.
 */
public static void save(String path,Image pic,int faceen,int eyenn,int lipenn,int effecte) throws Exception{
M t=M.T;
int code=0;
String txt=new String();
String filet=new String();
String pathnew=new String();
if (path.compareTo(String.valueOf('/'))==0) {
path=new String("");
}
Lib_menu32.init();
drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.loadcursor(img.cur);
Lib_menu32.setmenuwindow(5,17,wi-10,hi-34);
Lib_menu32.menufonts(1,2);
Lib_menu32.additem2(Lib_menu32.none(),lan.saveasvtk,"");
if (path.compareTo("")==0) {
txt=Lib_jsr75.get_roots();
} else {
txt=Lib_jsr75.get_dirs(path);
}
// Names come back each followed by '|'; the loop takes the text before the first '|' and drops
// through it, so "A|B|" adds A and then B and stops on the empty rest. An empty result or a lone
// '|' adds nothing.
while(true){
if ((txt.compareTo("")==0)|(txt.compareTo(String.valueOf('|'))==0)) {
break;
}
filet=txt.substring(0,txt.indexOf(String.valueOf('|')));
txt=txt.substring(txt.indexOf(String.valueOf('|'))+1,txt.length());
Lib_menu32.additem2(Lib_menu32.none(),filet,"");
}
drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.drawmenu();
t.repaint();
t.serviceRepaints();
while(true){
code=M.KC;
M.KC=0;
if ((code==-2)|(code==56)) {
Lib_menu32.cursordown();
drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.drawmenu();
t.repaint();
t.serviceRepaints();
}
if ((code==-1)|(code==50)) {
Lib_menu32.cursorup();
drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.drawmenu();
t.repaint();
t.serviceRepaints();
}
// Saves straight into the selected folder as Smile_face_eyes_lips_effect; face 2, eyes 5, lips 7
// and effect -1 give Smile_2_5_7_-1. Item 0 is ignored here.
if ((code==k.r) & (Lib_menu32.selected()!=0)) {
filet=Lib_menu32.selecteditem();
saveas(pic,path+filet,"Smile_"+faceen+(char)95+eyenn+(char)95+lipenn+(char)95+(effecte));
break;
}
if (code==k.l) {
if (path.compareTo("")!=0) {
// find the last directory of the path and go up to its parent
pathnew=new String(path);
// Strips the text up to the first '/' until that '/' is the last character, leaving the last
// segment: root/photos/ leaves photos/ and path becomes root/, while root/ leaves itself and path
// becomes empty, so the roots are listed again. The walk relies on path ending with '/'.
while(true){
if (pathnew.indexOf(String.valueOf('/'))+1==pathnew.length()) {
break;
}
pathnew=pathnew.substring(pathnew.indexOf(String.valueOf('/'))+1,pathnew.length());
}
path=path.substring(0,path.length()-pathnew.length());
save(path,pic,faceen,eyenn,lipenn,effecte);
return;
} else {
step4(faceen,eyenn,lipenn,effecte);
}
}
if ((code==-5)|(code==53)) {
// On item 0 inside a folder it saves there under a default name without the effect part
// (Smile_2_5_7); on any other item it opens that folder by appending its name. Item 0 at the root
// list does nothing.
if ((Lib_menu32.selected()==0) & (path.length()!=0)) {
saveas(pic,path,"Smile_"+faceen+(char)95+eyenn+(char)95+lipenn+"");
} else {
if (Lib_menu32.selected()!=0) {
filet=Lib_menu32.selecteditem();
save(path+filet,pic,faceen,eyenn,lipenn,effecte);
return;
}
}
}
Thread.sleep(2);
Lib_menu32.scroll();
}
}

/**
 * Shows FW.F with an OK command, a text field preset to name (up to 40 characters) and an
 * exclusive choice of four formats, then polls FW.LC every 100 ms until it equals this OK command,
 * clearing it each time so that an older command is not reused.
 */
public static void saveas(Image pic,String path,String name) throws Exception{
M t=M.T;
int c=0;
int command=0;
int x1=0;
int x2=0;
int x3=0;
int x4=0;
int name1=0;
int brr=0;
String message=new String();
String nameimage=new String();
String ext=new String();
Command cok=new Command("OK",Command.OK,1);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
FW.CD.addCommand(cok);
name1=FormItems.addtextfield(lan.vvodimeni,name,40,TextField.ANY);
brr=FormItems.addchoicegroup("формат",Choice.EXCLUSIVE);
x1=FormItems.addchoice(brr,"PNG");
x2=FormItems.addchoice(brr,"GIF");
x3=FormItems.addchoice(brr,"JPG");
x4=FormItems.addchoice(brr,"BMP");
Command last;
while(true){
last=FW.LC;
FW.LC=null;
if (last==cok) {
break;
}
Thread.sleep(100);
}
nameimage=FormItems.getstring(name1);
// No selection (-1) falls back to PNG; the checks compare against the indices that addchoice
// returned.
if ((FormItems.selectedindex(brr)==x1) | (FormItems.selectedindex(brr)==-1)) {
ext=new String("png");
}
if (FormItems.selectedindex(brr)==x2) {
ext=new String("gif");
}
if (FormItems.selectedindex(brr)==x3) {
ext=new String("jpg");
}
if (FormItems.selectedindex(brr)==x4) {
ext=new String("bmp");
}
// A new empty Form replaces FW.F so the next call starts without these fields, then the display
// goes back to M.T.
FW.F=new Form(new String());
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Display.getDisplay(FW.fw).setCurrent(M.T);
FW.CD=M.T;
nameimage=nameimage + '.' + ext;
// Reads the colour at (0,0), which step4 filled with 0xFFFFFE unless a layer covers that corner,
// and passes it with 0 to Lib_alpha.replacecolor; the return of save_png becomes c, while the
// other formats set c to 1 once their calls return.
if (ext.compareTo("png")==0) {
c=Lib_alpha.getcolor(pic,0,0);
pic=Lib_alpha.replacecolor(pic,c,0);
c=Lib_png3.save_png(pic,path+nameimage);
}
if (ext.compareTo("gif")==0) {
Lib_gif.init(1);
Lib_gif.set_delay(0);
Lib_gif.add_frame(pic);
Lib_gif.close(path+nameimage);
c=1;
}
if (ext.compareTo("jpg")==0) {
Lib_jpeg.saveimagetofile(pic,100,path+nameimage);
c=1;
}
if (ext.compareTo("bmp")==0) {
Lib_bmp.savebmp(pic,path+nameimage);
c=1;
}
// c chooses the message: -1 gives the error text, and 1 gives the success template with $f
// replaced by the name plus extension and $d by the path (Smile_2_5_7.png and root/). Any other c
// leaves it empty. Confirm goes to start, and k.r starts a new smiley.
while(true){
command=M.KC;
M.KC=0;
drawfon(lan.savezag,"",lan.ok,lan.zanovo);
if (c==-1) {
message=lan.save_error;
}
if (c==1) {
message=lan.save_ok.substring(0,lan.save_ok.indexOf("$f")) + nameimage +lan.save_ok.substring(lan.save_ok.indexOf("$f")+2,lan.save_ok.indexOf("$d")) + path +lan.save_ok.substring(lan.save_ok.indexOf("$d")+2,lan.save_ok.length()) ;
}
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(message,0);
Lib_font32.drawtextwindow();
if ((command==-5)|(command==53)) {
start();
return;
}
if (command==k.r) {
step1(0,0,0,-1);
break;
}
t.repaint();
t.serviceRepaints();
}
}

/**
 * The text is formatted into its window once, then only scrolled by 2 with moveup or movedown and
 * redrawn after drawfon, with font 0 selected again because drawfon may leave font 1. k.l asks the
 * platform to open the project's forum page, and k.r returns to start.
 */
public static void about() throws Exception{
M t=M.T;
int counter=0;
drawfon(lan.startzag+" - "+lan.about,lan.insite,"",lan.back);
Lib_font32.font(0);
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(lan.about_txt,0);
Lib_font32.drawtextwindow();
t.repaint();
t.serviceRepaints();
while(true){
counter=M.KC;
M.KC=0;
if (counter==k.r) {
start();
break;
}
if ((counter==-1)|(counter==50)) {
Lib_font32.moveup(2);
drawfon(lan.startzag+" - "+lan.about,lan.insite,"",lan.back);
Lib_font32.font(0);
Lib_font32.drawtextwindow();
t.repaint();
t.serviceRepaints();
}
if ((counter==-2)|(counter==56)) {
Lib_font32.movedown(2);
drawfon(lan.startzag+" - "+lan.about,lan.insite,"",lan.back);
Lib_font32.font(0);
Lib_font32.drawtextwindow();
t.repaint();
t.serviceRepaints();
}
if (counter==k.l) {
Lib_m2.platform_request("http://smilegen.example/forum/6/18/2/");
}
// Without a pause, a key pressed between reading and clearing M.KC is lost.
Thread.sleep(2);
}
}

}
