"""Helper of resources.sh for aapt v1.

ids OUT R.java... RES_DIR...: declares every id that R.java names or a layout uses, so that aapt
  v1 takes forward @id references.
public OUT R.java... DUMP: pins each resource of the dump that the committed R.java files name to
  exactly their value, and one resource of every other type to a free type slot from 02 up, so
  that slot 01 stays empty.
"""
import os
import re
import sys

FIELD = re.compile(r'public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);')


def r_values(path):
    values, kind = {}, None
    for line in open(path):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = FIELD.search(line)
        if m and kind != 'styleable':
            values[(kind, m.group(1))] = int(m.group(2), 0)
    return values


def write(out, lines):
    with open(out, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(lines))


def ids(out, r_files, res_dirs):
    names = set()
    for path in r_files:
        names.update(name for kind, name in r_values(path) if kind == 'id')
    for top in res_dirs:
        for root, _, files in os.walk(top):
            for name in files:
                if name.endswith('.xml'):
                    names.update(re.findall(r'@\+?id/([\w.]+)', open(os.path.join(root, name), encoding='utf-8').read()))
    write(out, ['  <item type="id" name="%s"/>\n' % n for n in sorted(names)])


def public(out, r_files, dump):
    values = {}
    for path in r_files:
        values.update(r_values(path))
    found = re.findall(r'spec resource 0x[0-9a-f]+ [^:]+:(\w+)/([^:]+):', open(dump).read())
    pins, taken, types = [], set(), []
    for kind, name in found:
        if kind not in types:
            types.append(kind)
        value = values.get((kind, name.replace('.', '_')))
        if value is not None and value not in taken:
            taken.add(value)
            pins.append((kind, name, value))
    slots = {value >> 16 & 0xff for _, _, value in pins}
    pinned = {kind for kind, _, _ in pins}
    free = (slot for slot in range(2, 256) if slot not in slots)
    for kind in types:
        if kind not in pinned:
            name = next(n for k, n in found if k == kind)
            pins.append((kind, name, 0x7f000000 | next(free) << 16))
    write(out, ['  <public type="%s" name="%s" id="0x%08x"/>\n' % pin for pin in pins])


if __name__ == '__main__':
    mode, out, args = sys.argv[1], sys.argv[2], [a for a in sys.argv[3:] if a != '-S']
    r_files = [a for a in args if a.endswith('R.java')]
    rest = [a for a in args if not a.endswith('R.java')]
    if mode == 'ids':
        ids(out, r_files, rest)
    else:
        public(out, r_files, rest[0])
