#!/usr/bin/env python3
"""Lists the layout faults that leave views on top of each other or at 0 px: a LinearLayout with no orientation
(2+ children), a match_parent child ahead of its siblings along a LinearLayout's orientation, 3+ shown children
with no place in a frame, relative or constraint layout, and a shown plain View at wrap_content (it takes all the
room its parent offers). A <merge> is taken for a frame: check it against the view it merges into.
Run from the repository's root: python3 tools/layout-faults.py [layout files]"""
import sys, os, glob
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
LIN = ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup', 'TextInputLayout')
FRAME = ('FrameLayout', 'CoordinatorLayout', 'CardView', 'MaterialCardView', 'ScrollView', 'NestedScrollView', 'merge')
REL = ('RelativeLayout',)
CON = ('ConstraintLayout', 'MotionLayout')
RELATTRS = ('layout_below','layout_above','layout_toRightOf','layout_toLeftOf','layout_toEndOf','layout_toStartOf',
 'layout_alignParentTop','layout_alignParentBottom','layout_alignParentLeft','layout_alignParentRight','layout_alignParentStart',
 'layout_alignParentEnd','layout_centerInParent','layout_centerHorizontal','layout_centerVertical','layout_alignTop','layout_alignBottom',
 'layout_alignLeft','layout_alignRight','layout_alignStart','layout_alignEnd','layout_alignBaseline')
def short(tag): return tag.split('.')[-1]
def gone(e): return e.get(A+'visibility') in ('gone','invisible')
def faults(path):
    out = []
    try: root = ET.parse(path).getroot()
    except Exception as ex: return [f'parse error {ex}']
    def walk(e):
        kids = [k for k in e if short(k.tag) not in ('requestFocus','tag')]
        t = short(e.tag)
        name = e.get(A+'id', t)
        if t in LIN:
            o = e.get(A+'orientation')
            horizontal_default = t not in ('RadioGroup','TextInputLayout')
            if o is None and len(kids) >= 2 and horizontal_default:
                out.append(f'no-orientation {name} ({len(kids)} children)')
            orient = o or ('horizontal' if horizontal_default else 'vertical')
            dim = A+('layout_width' if orient == 'horizontal' else 'layout_height')
            for i, k in enumerate(kids[:-1]):
                if k.get(dim) in ('match_parent','fill_parent') and not k.get(A+'layout_weight') and not gone(k):
                    after = [x for x in kids[i+1:] if not gone(x)]
                    if after:
                        out.append(f'match-parent-ahead {k.get(A+"id", short(k.tag))} in {name} ({orient}, {len(after)} after)')
                        break
        elif t in FRAME or t in REL or t in CON:
            if t in FRAME: placed = lambda k: k.get(A+'layout_gravity') or k.get(APP+'layout_anchor') or k.get(APP+'layout_behavior') or any(x.startswith(A+'layout_margin') for x in k.attrib)
            elif t in REL: placed = lambda k: any(k.get(A+x) for x in RELATTRS)
            else: placed = lambda k: any(x.startswith(APP+'layout_constraint') for x in k.attrib) or short(k.tag) in ('Guideline','Barrier','Group','Flow')
            unplaced = [k for k in kids if not placed(k) and not gone(k)]
            if t in ('ScrollView','NestedScrollView'): unplaced = []
            if len(unplaced) >= 3:
                out.append(f'unplaced {name} ({t}: {len(unplaced)} of {len(kids)})')
        plain = [k.get(A+'id', 'View') for k in kids if k.tag == 'View' and not gone(k) and 'wrap_content' in (k.get(A+'layout_width'), k.get(A+'layout_height'))]
        if plain and len(kids) > 1:
            out.append(f'plain View at wrap_content {", ".join(plain)} in {name}')
        for k in kids: walk(k)
    walk(root)
    return out
if __name__ == '__main__':
    files = sys.argv[1:] or sorted(glob.glob('src/main/res/layout*/*.xml'))
    n = 0
    for f in files:
        fs = faults(f)
        if fs:
            n += 1
            print(os.path.basename(f) + ': ' + '; '.join(fs))
    print(f'{n} files with faults of {len(files)}', file=sys.stderr)
