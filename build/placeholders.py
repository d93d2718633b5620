#!/usr/bin/env python3
# Makes the placeholder images and the shake sound in src/main/res: one solid shape per PNG (the
# shape tells the group, the colour the item or state) and a 0.3 s tone made with sox.
# Run from anywhere: python3 build/placeholders.py
import colorsys
import math
import os
import struct
import subprocess
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')
SIZE = 48


def png(path, pixels):
    raw = b''.join(b'\x00' + bytes(v for px in row for v in px) for row in pixels)

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

    head = struct.pack('>IIBBBBB', SIZE, SIZE, 8, 6, 0, 0, 0)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', head) + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def inside_polygon(x, y, pts):
    hit = False
    j = len(pts) - 1
    for i in range(len(pts)):
        xi, yi = pts[i]
        xj, yj = pts[j]
        if (yi > y) != (yj > y) and x < (xj - xi) * (y - yi) / (yj - yi) + xi:
            hit = not hit
        j = i
    return hit


def regular(n, r, turn=0.0, inner=None):
    pts = []
    steps = n * 2 if inner else n
    for k in range(steps):
        a = turn + 2 * math.pi * k / steps - math.pi / 2
        rr = inner if inner and k % 2 else r
        pts.append((24 + rr * math.cos(a), 24 + rr * math.sin(a)))
    return pts


def rect(x0, y0, x1, y1):
    return [(x0, y0), (x1, y0), (x1, y1), (x0, y1)]


SHAPES = {
    'circle': lambda x, y: (x - 24) ** 2 + (y - 24) ** 2 <= 21 ** 2,
    'square': lambda x, y: 5 <= x <= 43 and 5 <= y <= 43,
    'diamond': lambda x, y: abs(x - 24) + abs(y - 24) <= 22,
    'triangle': lambda x, y: inside_polygon(x, y, regular(3, 24, 0)),
    'star': lambda x, y: inside_polygon(x, y, regular(5, 23, 0, 10)),
    'plus': lambda x, y: (20 <= x <= 28 and 6 <= y <= 42) or (6 <= x <= 42 and 20 <= y <= 28),
    'minus': lambda x, y: 6 <= x <= 42 and 20 <= y <= 28,
    'cross': lambda x, y: abs((x - 24) - (y - 24)) <= 5 and 6 <= x <= 42 or abs((x - 24) + (y - 24)) <= 5 and 6 <= x <= 42,
}


def shape_png(name, shape, rgb):
    test = SHAPES[shape] if isinstance(shape, str) else shape
    rows = []
    for y in range(SIZE):
        rows.append([rgb + (255,) if test(x + 0.5, y + 0.5) else (0, 0, 0, 0) for x in range(SIZE)])
    png(name, rows)


def hue(i, n=12):
    r, g, b = colorsys.hsv_to_rgb(i / float(n), 0.7, 0.85)
    return int(r * 255), int(g * 255), int(b * 255)


def hexrgb(s):
    return int(s[0:2], 16), int(s[2:4], 16), int(s[4:6], 16)


def mipmap(name, shape, rgb):
    shape_png(os.path.join(RES, 'mipmap', name + '.png'), shape, rgb)


def drawable(name, shape, rgb):
    shape_png(os.path.join(RES, 'drawable', name + '.png'), shape, rgb)


SIGNS = ['aries', 'taurus', 'gemini', 'cancer', 'leo', 'virgo', 'libra', 'scorpio', 'sagittarius', 'capricom',
         'aquarius', 'pisces']
# The archive icons use the app's own (misspelt) short names, in the same star_idx order.
STAR_ICONS = ['aries', 'taurus', 'gemini', 'cancer', 'leo', 'virgo', 'libra', 'seorpio', 'sag', 'capricorn', 'aqu',
              'pisces']
ANIMALS = ['rat', 'ox', 'tiger', 'rabbit', 'dragon', 'snake', 'horse', 'sheep', 'monkey', 'chicken', 'dog', 'pig']

GRAY = (158, 158, 158)
MAIN = hexrgb('D81B60')

for i, s in enumerate(SIGNS):
    mipmap('horoscope_' + s, 'circle', hue(i))
mipmap('horoscope_default', 'circle', GRAY)
for i, s in enumerate(STAR_ICONS):
    mipmap('star_icon_' + s, 'diamond', hue(i))
for i, a in enumerate(ANIMALS):
    mipmap('animals_%s_b' % a, 'circle', hue(i + 0.5))
    mipmap('animals_icon_' + a, 'square', hue(i + 0.5))

# The home grid's eight entries, each its own colour.
for i, name in enumerate(['discover_dream', 'discover_drawlots', 'animals_home', 'discover_birthday', 'discover_zhuge',
                          'horoscop_selected', 'master_selected', 'discover_prepoetry']):
    mipmap(name, 'square', hue(i, 8))

for name, colour in [('all', '7E57C2'), ('career', '1E88E5'), ('love', 'EC407A'), ('health', '43A047'),
                     ('wealth', 'F9A825')]:
    mipmap('star_lucky_icon_' + name, 'triangle', hexrgb(colour))

mipmap('default_avatar', 'circle', (189, 189, 189))

# Six frames of the shaking lot cup: the same bar leaning one way and the other.
for k, shift in enumerate([-8, -4, 0, 4, 8, 0]):
    mipmap('shakelot_a_%d' % (k + 1),
           (lambda d: lambda x, y: inside_polygon(x, y, [(16 + d, 4), (32 + d, 4), (32 - d / 2, 44), (16 - d / 2, 44)]))(shift),
           hexrgb('8D6E63'))

# Tab icons: shape per tab, grey when normal and the main colour when selected.
for tab, shape in [('home', 'circle'), ('star', 'diamond'), ('discover', 'triangle'), ('mine', 'square')]:
    drawable('tab_%s_normal' % tab, shape, GRAY)
    drawable('tab_%s_selected' % tab, shape, MAIN)

drawable('fav_normal', 'star', GRAY)
drawable('fav_selected', 'star', hexrgb('FFB300'))
drawable('ic_font_add', 'plus', hexrgb('616161'))
drawable('ic_font_reduce', 'minus', hexrgb('616161'))
drawable('ic_search_close', 'cross', hexrgb('616161'))
drawable('ic_date_select', 'square', hexrgb('1E88E5'))

raw = os.path.join(RES, 'raw')
os.makedirs(raw, exist_ok=True)
subprocess.check_call(['sox', '-n', '-r', '22050', '-c', '1', os.path.join(raw, 'shakelots.ogg'),
                       'synth', '0.3', 'sine', '660', 'fade', '0', '0.3', '0.1'])
