/*
 * Holds every shared asset and layout size as static fields for the rest of the game. load()
 * queues the atlas, fonts, music and sounds in a new AssetManager, update() is polled until it
 * returns true, and only then may finishLoading() run. finishLoading() takes the loaded assets out
 * of the manager, derives all sizes from the real screen size, resolves the atlas regions and
 * starts the music. Every field stays null or zero until finishLoading() has run, so screens and
 * actors must be built after it. Sound playback always passes through playSound, which checks
 * Prefs.soundOn.
 */
package com.ads.sheep.master;

import app.cache.core.data.store.local.prefs.Prefs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public final class GameAssets {

	public static AssetManager assetManager;

	public static BitmapFont puzzleFont;
	public static BitmapFont gameFont;
	public static BitmapFont readmeFont;
	public static BitmapFont quizFont;

	public static Music bgMusic;
	public static Sound clickSound;
	public static Sound starSound;

	public static TextureRegion gameBg;
	public static TextureRegion theme;
	public static TextureRegion layerBg;
	public static TextureRegion area;
	public static TextureRegion resultBg;

	public static TextureRegion star;
	public static TextureRegion starNull;
	public static TextureRegion readme;
	public static TextureRegion help;
	public static TextureRegion barShare;
	public static TextureRegion refresh;
	public static TextureRegion light;
	public static TextureRegion gate;
	public static TextureRegion suspend;
	public static TextureRegion sound;
	public static TextureRegion forbid;
	public static TextureRegion playBtn;
	public static TextureRegion playBtnDown;
	public static TextureRegion levelPre;
	public static TextureRegion levelNext;
	public static TextureRegion gate0Star;
	public static TextureRegion gate1Star;
	public static TextureRegion gate2Star;
	public static TextureRegion gate3Star;
	public static TextureRegion gateLock;
	public static TextureRegion lock;
	public static TextureRegion dialogBackground;
	public static TextureRegion dialogImage;
	public static TextureAtlas menuAtlas;

	public static float screenWidth, screenHeight;
	public static float labelY, barHeight;
	public static float boardSize, gridCell, viewWidth, rowHeight;
	public static float stackX;
	public static float levelX;
	public static float leftMargin, topY;
	public static float tileSize, boardHeight;
	public static float MARGIN, dialogWidth, dialogHeight;

	public static List<TextureRegion> gameRegions;

	public static TextureRegion[] netRegions;
	public static List<TextureRegion> sprites;
	public static Sprite[] numberSprites;

	public static int pageCount = 4;
	/**
	 * Static fields initialise in order, so this is 4 * 14 = 56 and does not follow any later
	 * change to pageCount.
	 */
	public static int capacity = pageCount * 14;

	public static void load() {
		assetManager = new AssetManager();

		assetManager.load("p.atlas", TextureAtlas.class);
		assetManager.load("puzzle.fnt", BitmapFont.class);
		assetManager.load("game.fnt", BitmapFont.class);
		assetManager.load("readme.fnt", BitmapFont.class);
		assetManager.load("quiz.fnt", BitmapFont.class);

		assetManager.load("data/musicbg.mp3", Music.class);
		assetManager.load("data/btn.wav", Sound.class);
		assetManager.load("data/star.mp3", Sound.class);
	}

	public static boolean update() {
		// Loads a slice of the queue per call and returns true once every queued asset is in
		// memory, so it is called once per frame until then.
		return assetManager.update();
	}

	public static void finishLoading() {
		// AssetManager.get throws if the asset has not finished loading, which is why update()
		// must have returned true first.
		puzzleFont = assetManager.get("puzzle.fnt", BitmapFont.class);
		gameFont = assetManager.get("game.fnt", BitmapFont.class);
		readmeFont = assetManager.get("readme.fnt", BitmapFont.class);
		quizFont = assetManager.get("quiz.fnt", BitmapFont.class);

		clickSound = assetManager.get("data/btn.wav", Sound.class);
		starSound = assetManager.get("data/star.mp3", Sound.class);
		bgMusic = assetManager.get("data/musicbg.mp3", Music.class);

		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		// Sizes written as x/800 scale a design width of 800 to the real width. For an 800x1280
		// screen: barHeight 80, boardSize 475, gridCell 95, leftMargin 95, topY 1280-155-80 = 1045.
		barHeight = screenHeight / 16f;
		viewWidth = screenWidth;
		// For a width of 800 this is about 114.3.
		rowHeight = screenWidth / 7f;
		levelX = screenWidth * 720f / 800f;
		// This is 60/800 of the width above the bottom edge of StackView's square, which sits at
		// screenHeight - screenWidth - barHeight. For 800x1280 it gives 1280-800-80+60 = 460.
		labelY = screenHeight - screenWidth - barHeight + screenWidth * 60f / 800f;
		boardSize = screenWidth * 475f / 800f;
		gridCell = boardSize / 5f;
		leftMargin = screenWidth * 95f / 800f;
		topY = screenHeight - screenWidth * 155f / 800f - barHeight;
		// For a width of 800: MARGIN 80, tileSize 200, stackX 680.
		MARGIN = screenWidth * 80f / 800f;
		dialogWidth = screenWidth;
		dialogHeight = screenHeight;
		tileSize = screenWidth / 4f;
		boardHeight = boardSize;
		stackX = screenWidth * 680f / 800f;

		// The atlas is also kept in menuAtlas so other code can look up regions later.
		TextureAtlas pan = menuAtlas = assetManager.get("p.atlas", TextureAtlas.class);

		gameBg = pan.findRegion("gamebg");
		theme = pan.findRegion("theme");
		layerBg = pan.findRegion("layerbg");
		dialogBackground = pan.findRegion("dlgbg");
		area = pan.findRegion("area");
		resultBg = pan.findRegion("resultbg");
		star = pan.findRegion("star");
		starNull = pan.findRegion("star_null");
		readme = pan.findRegion("readme");
		suspend = pan.findRegion("suspend");
		barShare = pan.findRegion("barshare");
		light = pan.findRegion("light");
		help = pan.findRegion("help");
		refresh = pan.findRegion("refresh");
		gate = pan.findRegion("gate");
		sound = pan.findRegion("sound");
		forbid = pan.findRegion("forbid");
		lock = pan.findRegion("lock");
		playBtn = pan.findRegion("playbtn");
		playBtnDown = pan.findRegion("playbtndown");
		levelPre = pan.findRegion("levelpre");
		levelNext = pan.findRegion("levelnext");
		dialogImage = pan.findRegion("yy");
		gate0Star = pan.findRegion("gate_0star");
		gate1Star = pan.findRegion("gate_1star");
		gate2Star = pan.findRegion("gate_2star");
		gate3Star = pan.findRegion("gate_3star");
		gateLock = pan.findRegion("gate_lock");

		// Reads s0, s1, s2 and so on until the first missing name, so a gap in the numbering ends
		// the list early.
		sprites = new ArrayList();
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			Sprite sprite = pan.createSprite("s" + i);
			if (sprite == null) {
				break;
			}
			sprites.add(sprite);
		}

		// Exactly net0 to net8 are looked up, and a missing name leaves a null entry in the array.
		netRegions = new TextureRegion[9];
		for (int i = 0; i < 9; i++) {
			String tile = "net" + i;
			netRegions[i] = pan.findRegion(tile);
		}

		// a0 to a12 back the tile types, so any type used as an index here must lie in 0 to 12.
		numberSprites = new Sprite[13];
		for (int i = 0; i < 13; i++) {
			String number = "a" + i;
			numberSprites[i] = pan.createSprite(number);
		}

		// The music loops at half volume; it starts only if sound was on at load time, and later
		// toggles are handled elsewhere.
		bgMusic.setLooping(true);
		bgMusic.setVolume(0.5f);
		if (Prefs.soundOn) {
			bgMusic.play();
		}

		// Same stop-at-first-gap scan as the sprites, over game0, game1 and onward.
		gameRegions = new ArrayList();
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			AtlasRegion region = pan.findRegion("game" + i);
			if (region == null)
				break;
			gameRegions.add(region);
		}
	}

	public static void playButtonSound() {
		playSound(clickSound);
	}

	public static void playStarSound() {
		playSound(starSound);
	}

	/**
	 * Plays at full volume, and does nothing while sound is off.
	 */
	public static void playSound(Sound sound) {
		if (Prefs.soundOn)
			sound.play(1);
	}

}
