#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that src/main/res holds and that the
checked-in R.java files (out of the build) name keeps the id that they give it."""
import os
import re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src', 'main', 'res')
JAVA = os.path.join(ROOT, 'src', 'main', 'java', 'ro', 'privavel')

ids = {}
for package in ('mydigi', 'customviews'):
    kind = None
    for line in open(os.path.join(JAVA, package, 'R.java'), encoding='utf-8'):
        match = re.search(r'class (\w+) \{', line)
        if match:
            kind = match.group(1)
        match = re.search(r'int (\w+) = (0x[0-9a-f]+|\d+);', line)
        if match:
            ids[(kind, match.group(1))] = int(match.group(2), 0)

held = {}
for folder in os.listdir(RES):
    kind = folder.split('-')[0]
    for file in os.listdir(os.path.join(RES, folder)):
        path = os.path.join(RES, folder, file)
        if kind != 'values':
            held[(kind, file.split('.')[0])] = file.split('.')[0]
        text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
        if kind != 'values' and kind != 'layout':
            continue
        for tag, name in re.findall(r'<(string|color|dimen|style|integer|bool|array|string-array)\s+name="([^"]+)"', text):
            held[({'string-array': 'array'}.get(tag, tag), name.replace('.', '_'))] = name
        for name in re.findall(r'<item\s+(?:name="[^"]+"\s+)?type="id"\s+name="([^"]+)"', text):
            held[('id', name)] = name
        for name in re.findall(r'@\+id/(\w+)', text):
            held[('id', name)] = name

rows = sorted((ids[key], key[0], name) for key, name in held.items() if key in ids)
with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public_xml.py -->\n<resources>\n')
    for value, kind, name in rows:
        f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
    f.write('</resources>\n')
